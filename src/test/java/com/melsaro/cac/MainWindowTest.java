/*
 * Checks the main window in two ways: the order of its menu-bar titles, and whether an agent, a
 * note and a bookmark set through the window come back unchanged after the case is saved and read
 * again from disk. Both tests use the window, the temporary folder and newCase inherited from
 * WindowTest.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.casefile.Note;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JMenuBar;

import org.junit.Test;

public class MainWindowTest extends WindowTest {

    @Test
    public void mainWindowShowsItsMenus() throws Exception {
        JMenuBar menuBar = window.getJMenuBar();
        // Titles are collected in menu-bar order, so the assertion fails on a reordered, added or
        // missing menu as well as on a renamed one.
        List<String> menus = new ArrayList<String>();
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            menus.add(menuBar.getMenu(i).getText());
        }
        assertEquals(Arrays.asList("Case", "Edit", "Report", "Notes", "Bookmarks", "Tools", "View", "Help"), menus);
    }

    @Test
    public void caseKeepsAgentNoteAndBookmarkThroughSaveAndOpen() throws Exception {
        final File caseFile = newCase("burglary");
        final File evidence = folder.newFile("evidence.txt");
        Gui.onEdt(new Runnable() {
            public void run() {
                window.currentCaseFile.setAgent("Agent Smith");
                Note note = new Note();
                note.setSubject("Suspect seen");
                note.setDateModified(new java.util.Date());
                window.noteListModel.add(note);
                window.addBookmarks(Arrays.asList(evidence));
                window.caseFileSave();
            }
        });
        // The saved file is polled until it holds one note and one bookmark, so the assertions
        // below run only after the written case already shows both.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                CaseFile saved = CaseFile.open(caseFile);
                return saved.getNoteList().size() == 1 && saved.getBookmarkList().size() == 1;
            }
        });

        CaseFile opened = CaseFile.open(caseFile);
        assertEquals("Agent Smith", opened.getAgent());
        assertEquals("Suspect seen", opened.getNoteList().get(0).getSubject());
        assertEquals(evidence, opened.getBookmarkList().get(0).getItem().getFile());
    }
}
