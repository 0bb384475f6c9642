package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.logging.Logger;

public class TextRetriever {
    private static final Logger log = Logger.getLogger("PCAC");
    /**
     * One temp file serves every call and its contents are replaced on each call, so calls must
     * not run at the same time.
     */
    private static File tempFile;

    /**
     * The path of the cacic executable.
     */
    private static final File cacicPath = new File(
            System.getProperty("user.dir") + "\\bin\\cacic.exe");

    static {
        try {
            // If creation fails, tempFile stays null and every getText later fails into the
            // failure message.
            tempFile = File.createTempFile("cacText", ".txt");

            // Make sure the temp files are deleted when we are done.
            tempFile.deleteOnExit();
        } catch (IOException io) {
            log.throwing(ImageConverter.class + "", "static {}", io);
        }
    }

    /**
     * Uses the item's local copy and its PFS type.
     */
    public static String getText(Item evidenceItem) {
        return getText(evidenceItem.fileLocal, evidenceItem.typePFS);
    }

    /**
     * Extracts the text of a file by running cacic on it.
     *
     * @param originalFile the file to extract text from
     * @param typePFS the PFS type of the file
     * @return the text of the file, or a failure message
     */
    private static String getText(File originalFile, int typePFS) {
        String result = null;
        Exception exception = null;
        try {
            String[] command = {
                cacicPath.toString(),
                "/key=" + "CAC 1.0 pt",
                "/InputFile=" + originalFile,
                "/OutputFile=" + tempFile,
                "/Text"
            };

            // Text left from an earlier item is cleared first, and what the converter prints is
            // discarded, so a full pipe cannot block it.
            new FileOutputStream(tempFile).close();
            Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // The exit code is not checked, so a converter that writes nothing yields an empty
            // string rather than the failure message.
            p.waitFor();

            StringWriter w = new StringWriter();
            try (FileReader r = new FileReader(tempFile)) {
                char[] buffer = new char[512];
                int read = -1;
                while ((read = r.read(buffer)) != -1) {
                    w.write(buffer, 0, read);
                }
            }

            result = w.toString();

            // A CRLF pair becomes two newlines, so "a\r\nb" turns into "a\n\nb".
            result = result.replace('\r', '\n');
            result = result.replace('\t', '\t');
            result = result.replace('\f', '\n');
            result = result.replace('\n', '\n');
            result = result.replace(' ', ' ');
            result = result.replace('-', '-');
        } catch (Exception e) {
            log.throwing(TextRetriever.class + "",
                    "getText(" + originalFile + ", " + Integer.toHexString(typePFS) + ")", e);
            exception = e;
        }

        // Null here only when an exception was thrown, which exception then holds. The type is
        // shown in hex, so 255 prints as "ff".
        if (result == null) {
            result = "Failed to retrieve text from " + originalFile +
                     ". PFS Type:" + Integer.toHexString(typePFS) +
                     " Reason:" + exception;
        }

        return result;
    }
}
