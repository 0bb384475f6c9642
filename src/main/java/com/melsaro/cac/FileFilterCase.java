package com.melsaro.cac;

import java.io.File;
import java.util.ResourceBundle;
import java.util.logging.Logger;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders plus files whose lower-cased extension is the bundle's case extension or cacp.
 */
public class FileFilterCase extends FileFilter {

    public static Logger log = Logger.getLogger("PCAC");
	public static String cacFileExtension = "cac"; 
	
	public FileFilterCase() {
		
	}
	// ------------------------ implement FileFilter ------------------------------
	/** Return true to show all directories and case files. */	
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}

		String extension = Utils.getExtension(f);
		if (extension != null) {
			if (extension.equals(Utils.cac) || 
					extension.equals(Utils.cacp)
					) {
						return true;
			} else {
				return false;
			}
		}
		return false;
    }
	
	/** Get the description for this file filter. */	
	public String getDescription() {
		return "Cases (*.cac;*.cacp)";
	}
	 /*
     * Get the extension of a file.
     */  
    static private class Utils {
    	/**
    	 * Loaded once with the class; a missing bundle or key makes the class fail to load.
    	 */
    	final static String cac = ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion").getString("fileExtension.caseFile");    	
    	final static String cacp = "cacp";

        public static String getExtension(File f) {
            String ext = null;
            String s = f.getName();
            int i = s.lastIndexOf('.');

            // A leading dot, as in ".cac", or a trailing dot gives no extension, so such names are
            // rejected.
            if (i > 0 &&  i < s.length() - 1) {
                ext = s.substring(i+1).toLowerCase();
            }
            return ext;
        }
    }

	public static File applyDefaultExtension(File theFile) {
		// The extension after the last dot is compared in any case, so "x.CAC" is kept and "xcac"
		// becomes "xcac.cac".
		if (!cacFileExtension.equals(Utils.getExtension(theFile))) {
			log.info("Extension missing applying correct file extension: " + cacFileExtension);
			theFile = new File(theFile.getParentFile(), theFile.getName() + "." + cacFileExtension);
			log.info(theFile.getName());
		}		
		
		return theFile;
	}
}
