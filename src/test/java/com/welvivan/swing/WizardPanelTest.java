/*
 * Drives a WizardPanel through its own Back, Next and Cancel buttons, read from private fields by
 * reflection. Steps are plain panels added to the wizard; the tests check that the current step is
 * visible, that Back is disabled on the first step and Next on the last, that adding a step
 * enables Next, that removing the current last step returns to the one before, and that Cancel
 * disposes the enclosing window.
 */
package com.welvivan.swing;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class WizardPanelTest {

    private static JButton button(WizardPanel wizard, String name) throws Exception {
        Field field = WizardPanel.class.getDeclaredField(name);
        field.setAccessible(true);
        return (JButton) field.get(wizard);
    }

    @Test
    public void backAndNextWalkTheStepsAndStopAtTheEnds() throws Exception {
        WizardPanel wizard = new WizardPanel();
        JPanel[] steps = new JPanel[3];
        for (int i = 0; i < steps.length; i++) {
            steps[i] = new JPanel();
            steps[i].setName("Step " + i);
            wizard.add(steps[i]);
        }
        JButton back = button(wizard, "jButtonBack");
        JButton next = button(wizard, "jButtonNext");
        assertTrue(steps[0].isVisible());
        assertFalse(back.isEnabled());

        // Two clicks from step 0 reach step 2, the last of three, so Next is expected to turn off
        // there.
        next.doClick();
        next.doClick();
        assertTrue(steps[2].isVisible());
        assertFalse(steps[0].isVisible());
        assertFalse(next.isEnabled());

        back.doClick();
        back.doClick();
        assertTrue(steps[0].isVisible());
        assertFalse(back.isEnabled());
        assertTrue(next.isEnabled());
    }

    /**
     * Adds a named panel as the wizard's next step and returns it so the test can check its
     * visibility.
     */
    private static JPanel step(WizardPanel wizard, String name) {
        JPanel step = new JPanel();
        step.setName(name);
        wizard.add(step);
        return step;
    }

    @Test
    public void nextFollowsTheStepsAddedAndRemovingTheCurrentLastStepGoesBackOne() throws Exception {
        WizardPanel wizard = new WizardPanel();
        JPanel first = step(wizard, "First");
        JButton back = button(wizard, "jButtonBack");
        JButton next = button(wizard, "jButtonNext");
        // With a single step the first is also the last, so Next starts disabled.
        assertFalse(next.isEnabled());

        step(wizard, "Second");
        assertTrue(next.isEnabled());
        next.doClick();
        // After Next the current step is Second, also the last; removing it is expected to show
        // First again and, with one step left, disable both buttons.
        wizard.removeLastStep();
        assertTrue(first.isVisible());
        assertFalse(back.isEnabled());
        assertFalse(next.isEnabled());
    }

    @Test
    public void cancelClosesTheWizardsWindow() throws Exception {
        final WizardPanel wizard = new WizardPanel();
        step(wizard, "Only");
        final JFrame frame = new JFrame();
        // The frame is built and shown on the event dispatch thread, and invokeAndWait blocks
        // until that finishes, so isShowing sees the realized window.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                frame.getContentPane().add(wizard);
                frame.pack();
                frame.setVisible(true);
            }
        });
        final JButton cancel = button(wizard, "jButtonCancel");
        assertTrue(cancel.isShowing());
        // The click runs on the event dispatch thread as well; once it returns, the frame is
        // expected to be no longer displayable, which is what disposing it leaves.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                cancel.doClick();
            }
        });
        assertFalse(frame.isDisplayable());
    }
}
