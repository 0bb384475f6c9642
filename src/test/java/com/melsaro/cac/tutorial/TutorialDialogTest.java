/*
 * Steps a TutorialDialog through its twelve pages with its own buttons, checking that Previous is
 * disabled on the first page and Next on the last, and that eleven clicks each way reach those
 * ends.
 */
package com.melsaro.cac.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JButton;

import org.junit.Test;

public class TutorialDialogTest {

    /**
     * Reads a private button field by reflection, so the test clicks the same button instance the
     * dialog handles; a renamed field fails with NoSuchFieldException.
     */
    private static JButton button(TutorialDialog dialog, String name) throws Exception {
        Field field = TutorialDialog.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JButton) field.get(dialog);
    }

    @Test
    public void pagesStopAtTheFirstAndTheLast() throws Exception {
        TutorialDialog dialog = new TutorialDialog();
        JButton previous = button(dialog, "jButtonPrevious");
        JButton next = button(dialog, "jButtonNext");
        assertEquals(12, dialog.pages.size());
        assertFalse(previous.isEnabled());

        for (int i = 0; i < 11; i++) {
            next.doClick();
        }
        assertEquals(11, dialog.currentPage);
        assertFalse(next.isEnabled());
        assertTrue(previous.isEnabled());

        for (int i = 0; i < 11; i++) {
            previous.doClick();
        }
        assertEquals(0, dialog.currentPage);
        assertFalse(previous.isEnabled());
        dialog.dispose();
    }
}
