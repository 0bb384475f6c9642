package com.melsaro.cac;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts a main window before each test and disposes every window after it.
 */
public abstract class WindowTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    CaseAgentCompanionIntegrated window;

    @Before
    public void startWindow() throws Exception {
        window = Gui.newWindow();
    }

    @After
    public void disposeWindows() throws Exception {
        // Runs after every test so that any window a test opened, not only the main one, is gone
        // before the next test starts.
        Gui.disposeAll();
    }

    /** A new case named name.cac in the test's folder, made through Case > New. */
    File newCase(String name) throws Exception {
        Gui.newCase(window, new File(folder.getRoot(), name));
        // Read back from the window rather than built from the argument, so callers get the file
        // Case > New actually left open.
        return window.currentCaseFile.getFile();
    }
}
