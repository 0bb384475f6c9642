/*
 * Works as a file chooser filter that accepts directories and files whose lower-cased extension
 * equals the text searcher index extension. The extension comes from the CaseAgentCompanion
 * resource bundle when the class loads, and the description shows it.
 */
package com.melsaro.cac;

import java.io.File;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.filechooser.FileFilter;

public class FileFilterPTSIndex extends FileFilter {

    public static Logger log = Logger.getLogger("PCAC");
	public static String ptsIndexFileExtension = ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("fileExtension.ptsIndex");
	
	public FileFilterPTSIndex() {
		
	}
	// ------------------------ implement FileFilter ------------------------------
	/** Return true to show all directories and index files. */	
	public boolean accept(File f) {
		boolean result = false;

		if (f.isDirectory()) {
			result = true;
		}

		// This runs for directories too, but it never resets the result to false.
		String extension = Utils.getExtension(f);
		if (extension != null) {
			if (extension.equals(ptsIndexFileExtension)) {
				result = true;
			}
		}
		return result;
    }
	
	/** Get the description for this file filter. */	
	public String getDescription() {
		return ("Melsaro Text Searcher Index (*." + ptsIndexFileExtension + ")");
	}
	 /*
     * Get the extension of a file.
     */  
    static private class Utils {
        public static String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            // Only a dot after the first character and before the last counts, so "name." and ".x"
            // give null, and "a.b.X" gives "x".
            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }
    }

}
