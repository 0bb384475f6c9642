/*
 * Lets a Swing file chooser show directories and files whose extension, in lower case, equals the
 * evidence index extension. That extension is read from the CaseAgentCompanion resource bundle
 * once, when the class loads, and is reused in the description text.
 */
package com.melsaro.cac;

import java.io.File;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.filechooser.FileFilter;

public class FileFilterEvidenceIndex extends FileFilter {

    public static Logger log = Logger.getLogger("PCAC");
	public static String evidenceIndexFileExtension = ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("fileExtension.evidenceIndex");
	
	public FileFilterEvidenceIndex() {
		
	}
	// ------------------------ implement FileFilter ------------------------------
	/** Return true to show all directories and index files. */	
	public boolean accept(File f) {
		boolean result = false;

		if (f.isDirectory()) {
			result = true;
		}

		// Directories also reach this check, but it can only set the result to true, so a
		// directory is accepted whatever its name.
		String extension = Utils.getExtension(f);
		if (extension != null) {
			if (extension.equals(evidenceIndexFileExtension)) {
				result = true;
			}
		}
		return result;
    }
	
	/** Get the description for this file filter. */	
	public String getDescription() {
		return ("Melsaro Forensics Sorter Evidence Index (*." + evidenceIndexFileExtension + ")");
	}
	 /*
     * Get the extension of a file.
     */  
    static private class Utils {
        public static String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            // A dot must come after the first character and before the last, so ".x" and "name."
            // give null, while "a.b.X" gives "x".
            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }
    }

}
