/*
 * Checks that moving the selected section through a ListModelSections reorders the list passed to
 * it and keeps the moved entry selected, and that a move past the first or last row leaves the
 * order as it was.
 */
package com.melsaro.cac.report;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JList;

import org.junit.Test;

public class ListModelSectionsTest {

    @Test
    public void sectionsMoveToTheFirstAndLastRowsButNoFurther() {
        List<String> sections = new LinkedList<String>(Arrays.asList("Header", "Notes", "Bookmarks"));
        JList jList = new JList();
        ListModelSections model = new ListModelSections(sections, jList);
        jList.setModel(model);

        jList.setSelectedIndex(1);
        model.moveSelected(-1);
        assertEquals(Arrays.asList("Notes", "Header", "Bookmarks"), sections);
        assertEquals("Notes", jList.getSelectedValue());
        model.moveSelected(-1);
        assertEquals(Arrays.asList("Notes", "Header", "Bookmarks"), sections);

        // Notes starts at index 0, so two downward moves take it to index 2, giving Header,
        // Bookmarks, Notes, and a third move finds it already on the last row.
        model.moveSelected(1);
        model.moveSelected(1);
        assertEquals(Arrays.asList("Header", "Bookmarks", "Notes"), sections);
        model.moveSelected(1);
        assertEquals(Arrays.asList("Header", "Bookmarks", "Notes"), sections);
        assertEquals(2, jList.getSelectedIndex());
    }
}
