/*
 * Drives the notes and bookmarks features of the main window as a user would: typing into the note
 * and bookmark editors, deleting a note, choosing files, dropping file lists on the toolbar and
 * menu bar, launching an item and creating an evidence folder. Helpers run each step that touches
 * Swing state through Gui.onEdt. Any test that saves polls the written case file before it
 * asserts. A refusal is checked through the text of the option pane that Gui.answer dismisses.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsaro.cac.casefile.Bookmark;
import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.casefile.Note;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.TransferHandler;
import javax.swing.text.JTextComponent;

import org.junit.Test;

public class NotesAndBookmarksTest extends WindowTest {

    /** Types into a field of the showing dialog and lets it lose focus, as a user moving on does. */
    private static void type(final JTextComponent field, final String text) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
                // Each focus listener gets a FOCUS_LOST event directly rather than real focus
                // moving, so this works whether or not the dialog holds focus; a field with no
                // listeners just gets its text set.
                for (FocusListener listener : field.getFocusListeners()) {
                    listener.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
                }
            }
        });
    }

    /**
     * Hides the dialog that holds the given component; the top-level ancestor must be a JDialog,
     * or the cast throws ClassCastException inside the runnable.
     */
    private static void close(final JComponent inDialog) throws Exception {
        Gui.onEdt(new Runnable() {
            public void run() {
                ((JDialog) inDialog.getTopLevelAncestor()).setVisible(false);
            }
        });
    }

    /**
     * Looks up a list of the window by its field name, so renaming that field breaks these tests.
     */
    private JList list(String field) throws Exception {
        return (JList) Gui.field(window, field);
    }

    /**
     * Offers only the Java file-list flavor and returns the same list whatever flavor is asked
     * for.
     */
    private static Transferable files(final List<File> files) {
        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return files;
            }
        };
    }

    /**
     * Imports the files as a drop on the toolbar would: importData runs only when canImport
     * accepts the flavors, so false means either step refused.
     */
    private boolean drop(final List<File> files) throws Exception {
        final JComponent toolBar = (JComponent) Gui.field(window, "jToolBar");
        return Gui.onEdt(new Callable<Boolean>() {
            public Boolean call() {
                TransferHandler handler = toolBar.getTransferHandler();
                // files(files) is called twice and builds two Transferable objects over the same
                // list, so both see the same files.
                return handler.canImport(toolBar, files(files).getTransferDataFlavors())
                        && handler.importData(toolBar, files(files));
            }
        });
    }

    @Test
    public void newNoteIsListedAndWhatIsTypedSurvivesSaveAndOpen() throws Exception {
        File caseFile = newCase("notes");
        Gui.fire(window, "actionNoteNew");
        JTextArea body = Gui.find(JTextArea.class);
        JTextField author = Gui.find(JTextField.class);
        type(author, "Agent Smith");
        type(body, "Suspect left at noon.");
        close(body);
        // The list shows the note and the case is flagged as changed before any save, so adding a
        // note marks the case as unsaved.
        assertEquals(1, list("jListNotes").getModel().getSize());
        assertTrue(window.currentCaseFile.isChangedSinceLastSave());

        window.caseFileSave();
        // The save may finish later, so the test waits for the changed flag to clear before it
        // closes the case.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !window.currentCaseFile.isChangedSinceLastSave();
            }
        });
        // Closing and reopening through the actions makes the note come back from disk; the wait
        // covers an open that finishes after Gui.choose returns.
        Gui.fire(window, "actionCaseClose");
        Gui.fire(window, "actionCaseOpen");
        Gui.choose(caseFile);
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.currentCaseFile != null && window.noteListModel.getSize() == 1;
            }
        });
        Note note = (Note) window.noteListModel.getElementAt(0);
        assertEquals("Agent Smith", note.getAuthor());
        assertEquals("Suspect left at noon.", note.getBody());
        // Only the presence of the date is checked, because its value depends on the clock.
        assertNotNull(note.getDateModified());
    }

    @Test
    public void deleteRemovesTheSelectedNoteFromTheListAndTheCase() throws Exception {
        newCase("delete");
        final Note kept = new Note();
        final Note deleted = new Note();
        kept.setDateModified(new java.util.Date());
        deleted.setDateModified(new java.util.Date());
        Gui.onEdt(new Runnable() {
            public void run() {
                window.noteListModel.add(kept);
                window.noteListModel.add(deleted);
            }
        });
        // Index 1 is the note added second, so the note selected for deletion is the one named
        // deleted; both the list model and the case's own note list must lose it.
        list("jListNotes").setSelectedIndex(1);
        Gui.fire(window, "actionEditDelete");
        // The list is read only after Gui.settle, because the fired action may leave work queued.
        Gui.settle();
        assertEquals(1, list("jListNotes").getModel().getSize());
        assertTrue(window.currentCaseFile.getNoteList().contains(kept));
        assertFalse(window.currentCaseFile.getNoteList().contains(deleted));
    }

    @Test
    public void addBookmarkStartsInTheLastItemsFolderAndBookmarksEveryChosenFile() throws Exception {
        newCase("bookmarks");
        Gui.fire(window, "actionBookmarkAdd");
        // Both chosen files are made in the temporary folder. The chooser must start there, both
        // files must become bookmarks, and the later one, b.png, must become the last selected
        // item.
        JFileChooser chooser = Gui.choose(folder.newFile("a.png"), folder.newFile("b.png"));
        assertEquals(folder.getRoot(), chooser.getCurrentDirectory());
        Gui.settle();
        assertEquals(2, list("jListBookmarks").getModel().getSize());
        assertEquals(new File(folder.getRoot(), "b.png"), window.currentCaseFile.getLastSelectedItem().getFile());

        // A bookmark added in another folder moves the next chooser's start to that folder, so the
        // start follows the last selected item and not the last folder browsed.
        File elsewhere = folder.newFolder("elsewhere");
        window.addBookmarks(Arrays.asList(new File(elsewhere, "c.png")));
        Gui.fire(window, "actionBookmarkAdd");
        assertEquals(elsewhere, Gui.find(JFileChooser.class).getCurrentDirectory());
    }

    /** Double-clicks the first bookmark, later on the event thread, so its modal editor can be driven. */
    private void openFirstBookmark() throws Exception {
        // The row bounds are read first so that the event lands one pixel inside row 0; a click
        // count of 2 makes it a double click.
        final JList bookmarks = list("jListBookmarks");
        final java.awt.Rectangle firstRow = bookmarks.getCellBounds(0, 0);
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                window.jListBookmarksMouseClicked(new MouseEvent(bookmarks, MouseEvent.MOUSE_CLICKED, 0, 0,
                        firstRow.x + 1, firstRow.y + 1, 2, false));
            }
        });
    }

    @Test
    public void openingABookmarkShowsItsEditorAndKeepsWhatIsTyped() throws Exception {
        File caseFile = newCase("edit");
        File first = folder.newFile("first.txt");
        File second = folder.newFile("second.txt");
        window.addBookmarks(Arrays.asList(first, second));
        openFirstBookmark();
        JTextArea description = Gui.find(JTextArea.class);
        type(description, "Found in the glovebox.");
        close(description);
        // Opening the bookmark makes it the last selected item, so first.txt replaces second.txt,
        // which was added later.
        assertEquals(first, window.currentCaseFile.getLastSelectedItem().getFile());

        window.caseFileSave();
        // The description is read back from a freshly opened case file, polling until the save has
        // written it.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Found in the glovebox.".equals(CaseFile.open(caseFile).getBookmarkList().get(0).getDescription());
            }
        });
    }

    @Test
    public void openingAContrabandBookmarkOrHoveringItsCheckBoxChangesNothing() throws Exception {
        newCase("contraband");
        window.addBookmarks(Arrays.asList(folder.newFile("knife.png")));
        Bookmark bookmark = window.currentCaseFile.getBookmarkList().get(0);
        bookmark.setContraband(true);
        java.util.Date modified = bookmark.getDateModified();
        // The flag is cleared after the bookmark is set up, so any later true can only come from
        // the editor or its checkbox.
        window.currentCaseFile.setChangedSinceLastSave(false);
        openFirstBookmark();
        final JCheckBox contraband = Gui.find(JCheckBox.class);
        // Rollover and arming without a press imitate the mouse passing over the checkbox; none of
        // them may toggle the selection or count as an edit.
        Gui.onEdt(new Runnable() {
            public void run() {
                contraband.getModel().setRollover(true);
                contraband.getModel().setArmed(true);
                contraband.getModel().setArmed(false);
                contraband.getModel().setRollover(false);
            }
        });
        close(contraband);
        assertTrue(contraband.isSelected());
        // assertSame checks for the very same Date object, so replacing it, even with an equal
        // date, fails.
        assertSame(modified, bookmark.getDateModified());
        assertFalse(window.currentCaseFile.isChangedSinceLastSave());
    }

    @Test
    public void cutCopyAndPasteFromTheEditMenuWithACaseOpenThrowNothing() throws Exception {
        newCase("clipboard");
        // Beyond the enabled check there is no assertion; the test passes as long as each click
        // returns normally.
        for (String name : new String[] {"jMenuItemEditCut", "jMenuItemEditCopy", "jMenuItemEditPaste"}) {
            final JMenuItem menuItem = (JMenuItem) Gui.field(window, name);
            assertTrue(menuItem.isEnabled());
            Gui.onEdt(new Runnable() {
                public void run() {
                    menuItem.doClick();
                }
            });
        }
    }

    @Test
    public void droppedFilesBecomeBookmarks() throws Exception {
        newCase("drop");
        assertTrue(drop(Arrays.asList(folder.newFile("x.png"), folder.newFile("y.png"))));
        assertEquals(2, window.currentCaseFile.getBookmarkList().size());
    }

    @Test
    public void aDropFromAnotherProgramOfferingTheFileListAfterAUriListIsTakenIn() throws Exception {
        newCase("other");
        // The other program lists a URI list first and the file list second. Its reader holds only
        // the first file as one URI line ending in CRLF, while the file-list flavor returns the
        // whole list.
        final DataFlavor uriList = new DataFlavor("text/uri-list;class=java.io.Reader");
        final List<File> dropped = new java.util.ArrayList<File>(Arrays.asList(folder.newFile("one.png")));
        final Transferable fromAnotherProgram = new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {uriList, DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return uriList.equals(flavor) || DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) {
                return uriList.equals(flavor) ? new java.io.StringReader(dropped.get(0).toURI() + "\r\n") : dropped;
            }
        };
        final JComponent menuBar = window.getJMenuBar();
        Callable<Boolean> drop = new Callable<Boolean>() {
            public Boolean call() {
                TransferHandler handler = menuBar.getTransferHandler();
                return handler.canImport(menuBar, fromAnotherProgram.getTransferDataFlavors())
                        && handler.importData(menuBar, fromAnotherProgram);
            }
        };
        // With one file dropped, currentPreviewFile must become that file.
        assertTrue(Gui.onEdt(drop));
        assertEquals(dropped.get(0), window.currentPreviewFile);

        // The list contents are changed and the same Transferable is reused, so the second drop
        // sees two other files; the count of 2 matches the two files of this drop.
        dropped.set(0, folder.newFile("two.png"));
        dropped.add(folder.newFile("three.png"));
        assertTrue(Gui.onEdt(drop));
        assertEquals(2, window.currentCaseFile.getBookmarkList().size());
    }

    @Test
    public void aDropWithNoCaseOpenIsRefused() throws Exception {
        // No newCase runs here, so no case is open; the drop must be refused, and the message
        // shown must match exactly.
        assertFalse(drop(Arrays.asList(folder.newFile("x.png"), folder.newFile("y.png"))));
        assertEquals("Please open a case file first.", Gui.answer(JOptionPane.OK_OPTION));
    }

    @Test
    public void launchItemHandsTheLastItemToTheFileAssociationLauncher() throws Exception {
        newCase("launch");
        File photo = folder.newFile("photo.png");
        window.addBookmarks(Arrays.asList(photo));
        // launched.log is resolved against the working directory and deleted first, so any text
        // found in it comes from this launch; it must contain FileProtocolHandler followed by the
        // photo's path.
        File log = new File("launched.log");
        log.delete();
        Gui.fire(window, "actionLaunchItem");
        Gui.settle();
        // The log is read after Gui.settle without polling; if the file is missing, readAllBytes
        // throws and the test fails.
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("FileProtocolHandler " + photo));
    }

    @Test
    public void createEvidenceSourceFolderMakesTheFolderAndRefusesOneThatExists() throws Exception {
        newCase("folders");
        // The folder does not exist yet: the first run must create it, and a second run with the
        // same path must show a message containing "already exists".
        File evidence = new File(folder.getRoot(), "evidence");
        Gui.fire(window, "actionEvidenceIndexCreate");
        Gui.choose(evidence);
        Gui.settle();
        assertTrue(evidence.isDirectory());

        Gui.fire(window, "actionEvidenceIndexCreate");
        Gui.choose(evidence);
        assertTrue(Gui.answer(JOptionPane.OK_OPTION).contains("already exists"));
    }
}
