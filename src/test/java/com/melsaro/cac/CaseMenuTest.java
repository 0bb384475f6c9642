/*
 * Drives the Case menu of the main window end to end. Each test fires an action field on the event
 * thread, then answers the file chooser or option pane from the test thread through Gui. It then
 * checks the window's current case, title, action states or the case file on disk. The window,
 * folder and newCase helper are inherited from WindowTest. One test counts open file handles
 * through /proc/self/fd, so it needs a Linux-style proc filesystem.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melsaro.cac.casefile.CaseFile;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JOptionPane;

import org.junit.Test;

public class CaseMenuTest extends WindowTest {

    /**
     * The window keeps its actions in private fields, so they are read by reflection to check
     * whether they are enabled.
     */
    private boolean enabled(String actionField) throws Exception {
        return ((Action) Gui.field(window, actionField)).isEnabled();
    }

    @Test
    public void newAppliesTheCaseExtensionAndEnablesTheCaseActions() throws Exception {
        // The case must land in the temporary folder as theft.cac, exist on disk, appear in the
        // title and turn Save on.
        File caseFile = newCase("theft");
        assertEquals(new File(folder.getRoot(), "theft.cac"), caseFile);
        assertTrue(caseFile.exists());
        assertTrue(window.getTitle().endsWith("theft.cac"));
        assertTrue(enabled("actionCaseSave"));
    }

    @Test
    public void newRefusesAFileThatExists() throws Exception {
        File existing = folder.newFile("old.cac");
        // fire only queues the action, so choose and answer can then find the modal chooser and
        // the warning it opens.
        Gui.fire(window, "actionCaseNew");
        Gui.choose(existing);
        assertTrue(Gui.answer(JOptionPane.OK_OPTION).contains("already exists"));
        // The refusal must leave no case open and must leave the existing file untouched, still
        // zero bytes long.
        assertNull(window.currentCaseFile);
        assertEquals(0, existing.length());
    }

    @Test
    public void openLoadsTheCaseAndNamesItInTheTitle() throws Exception {
        File caseFile = new File(folder.getRoot(), "fraud.cac");
        // The agent is changed in memory and never saved, so the case that Open reads back from
        // disk must have an empty agent.
        CaseFile.newCase(caseFile).setAgent("unsaved");
        Gui.fire(window, "actionCaseOpen");
        Gui.choose(caseFile);
        // The action keeps running on the event thread after the chooser closes, so the title is
        // polled rather than checked at once.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.getTitle().endsWith("fraud.cac");
            }
        });
        assertEquals("", window.currentCaseFile.getAgent());
    }

    @Test
    public void openOfAFileThatIsNotACaseKeepsTheOpenCase() throws Exception {
        newCase("kept");
        CaseFile kept = window.currentCaseFile;
        File notACase = folder.newFile("notes.cac");
        // The file has the case extension but holds plain text, so the failure can only come from
        // reading its content.
        Files.write(notACase.toPath(), "just text".getBytes("UTF-8"));
        Gui.fire(window, "actionCaseOpen");
        Gui.choose(notACase);
        assertTrue(Gui.answer(JOptionPane.OK_OPTION).contains("Couldn't open case file"));
        // assertSame requires the very same CaseFile object to stay open, not merely an equal one.
        assertSame(kept, window.currentCaseFile);
    }

    /** How many of this process's open file handles lead to the file. */
    private static int openHandles(File file) throws Exception {
        int handles = 0;
        // Each entry in /proc/self/fd is a symbolic link to whatever that descriptor holds open.
        for (File handle : new File("/proc/self/fd").listFiles()) {
            try {
                // A descriptor closed between listing and reading makes readSymbolicLink throw,
                // and it is then not counted.
                handles += Files.readSymbolicLink(handle.toPath()).equals(file.toPath()) ? 1 : 0;
            } catch (java.io.IOException closedMeanwhile) {
            }
        }
        return handles;
    }

    @Test
    public void newSaveOpenAndSaveAsLeaveNoCaseFileOpen() throws Exception {
        File first = new File(folder.getRoot(), "held.cac");
        File second = new File(folder.getRoot(), "moved.cac");
        // The steps run on CaseFile directly, without the window. The result of open is discarded,
        // yet neither file may stay open afterwards.
        CaseFile caseFile = CaseFile.newCase(first);
        caseFile.save();
        CaseFile.open(first);
        caseFile.saveAs(second);
        assertEquals(0, openHandles(first));
        assertEquals(0, openHandles(second));
    }

    @Test
    public void saveAsWritesTheCaseUnderTheNewNameAndTheTitleFollows() throws Exception {
        newCase("first");
        // The agent is set only in memory, so finding it in the renamed file proves that save-as
        // wrote the current state.
        window.currentCaseFile.setAgent("Agent Smith");
        final File renamed = new File(folder.getRoot(), "second.cac");
        Gui.fire(window, "actionCaseSaveAs");
        Gui.choose(renamed);
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.getTitle().endsWith("second.cac");
            }
        });
        // Reading the renamed file may fail until the write completes; waitUntil treats that
        // exception as not yet met.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Agent Smith".equals(CaseFile.open(renamed).getAgent());
            }
        });
    }

    @Test
    public void closeAsksToSaveAChangedCaseThenClearsTheWindow() throws Exception {
        newCase("closing");
        // A bookmark and the changed flag give Close something to clear and a reason to ask before
        // closing.
        window.addBookmarks(java.util.Arrays.asList(folder.newFile("a.txt")));
        window.currentCaseFile.setChangedSinceLastSave(true);
        Gui.fire(window, "actionCaseClose");
        assertTrue(Gui.answer(JOptionPane.NO_OPTION).contains("has changed"));
        // No discards the changes; settle then lets the queued close finish before the window is
        // checked.
        Gui.settle();
        assertNull(window.currentCaseFile);
        assertEquals(0, ((JList) Gui.field(window, "jListBookmarks")).getModel().getSize());
        assertFalse(window.getTitle().contains("closing"));
        // With no case open, case actions such as Save and New Note must be disabled again.
        assertFalse(enabled("actionCaseSave"));
        assertFalse(enabled("actionNoteNew"));
    }

    @Test
    public void propertiesShowTheCaseAndWhatIsTypedIsSavedWithIt() throws Exception {
        final File caseFile = newCase("props");
        window.currentCaseFile.setAgent("Agent Smith");
        Gui.fire(window, "actionCaseProperties");
        // The dialog is opened later on the event thread, so its fields are read only once it is
        // showing.
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return window.jDialogCaseProperties.isShowing();
            }
        });
        assertEquals("Agent Smith", window.jTextFieldAgent.getText());
        // Typing is imitated on the event thread: the focus-lost handler is called by hand, as
        // leaving the field would. Then the dialog is hidden and the case is saved.
        Gui.onEdt(new Runnable() {
            public void run() {
                window.jTextFieldExaminer.setText("Dr. Jones");
                window.jTextFieldExaminerFocusLost(new java.awt.event.FocusEvent(window.jTextFieldExaminer, java.awt.event.FocusEvent.FOCUS_LOST));
                window.jDialogCaseProperties.setVisible(false);
                window.caseFileSave();
            }
        });
        Gui.waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return "Dr. Jones".equals(CaseFile.open(caseFile).getExaminer());
            }
        });
    }

    @Test
    public void cancelOnTheSavePromptKeepsTheProgramOpen() throws Exception {
        newCase("cancelled");
        window.currentCaseFile.setChangedSinceLastSave(true);
        // The check runs later on the event thread and blocks on its save prompt, which this
        // thread then answers.
        SwingAnswer answer = SwingAnswer.later(new Callable<Boolean>() {
            public Boolean call() {
                return window.isOKToDumpCurrentCaseFile();
            }
        });
        Gui.answer(JOptionPane.CANCEL_OPTION);
        // Cancel means do not go on: the answer is false, and the case stays marked as changed.
        assertFalse(answer.get());
        assertTrue(window.currentCaseFile.isChangedSinceLastSave());
    }

    @Test
    public void yesHasSavedTheChangedCaseWhenTheCallerGoesOnToReplaceIt() throws Exception {
        File first = newCase("first");
        window.currentCaseFile.setAgent("Agent Smith");
        // The slow note delays saving by half a second. Reading the file right after Yes therefore
        // shows whether the save had finished before the check returned true.
        window.currentCaseFile.getNoteList().add(new SlowToSaveNote());
        window.currentCaseFile.setChangedSinceLastSave(true);
        SwingAnswer answer = SwingAnswer.later(new Callable<Boolean>() {
            public Boolean call() {
                return window.isOKToDumpCurrentCaseFile();
            }
        });
        Gui.answer(JOptionPane.YES_OPTION);
        assertTrue(answer.get());
        assertEquals("Agent Smith", CaseFile.open(first).getAgent());

        // Making a new case to replace the first must leave what was saved for the first
        // unchanged.
        newCase("second");
        assertEquals("Agent Smith", CaseFile.open(first).getAgent());
    }

    /** A note whose saving takes a while, so a save still running shows. */
    static class SlowToSaveNote extends com.melsaro.cac.casefile.Note {
        /**
         * Java serialization calls this private writeObject for each such note; it waits 500 ms
         * before writing the default fields.
         */
        private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException, InterruptedException {
            Thread.sleep(500);
            out.defaultWriteObject();
        }
    }
}
