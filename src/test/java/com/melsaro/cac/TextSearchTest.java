/*
 * Runs PaulsLiveTextSearcherTest.main over a temporary tree and checks which names it prints: a
 * file must be listed when its content or its name contains the term in any case, including in a
 * subfolder, and must be left out otherwise. Standard output goes to a buffer for the run and is
 * restored in finally.
 */
package com.melsaro.cac;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TextSearchTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private void write(File file, String text) throws Exception {
        // Parent folders are made first so that paths under sub can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes("UTF-8"));
    }

    @Test
    public void findsFilesByContentAndByNameIgnoringCaseAndLeavesOutTheOthers() throws Exception {
        write(new File(folder.getRoot(), "memo.txt"), "The HARBOUR at noon.");
        write(new File(folder.getRoot(), "sub/harbour-map.txt"), "Streets only.");
        write(new File(folder.getRoot(), "shopping.txt"), "Bread and milk.");

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            PaulsLiveTextSearcherTest.main(new String[] {folder.getRoot().getPath(), "harbour"});
        } finally {
            System.setOut(out);
        }
        String listed = printed.toString("UTF-8");
        // Each match must start a line and appear as its bare file name, without its folder.
        assertTrue(listed, listed.contains("\nmemo.txt"));
        assertTrue(listed, listed.contains("\nharbour-map.txt"));
        assertFalse(listed, listed.contains("shopping.txt"));
    }
}
