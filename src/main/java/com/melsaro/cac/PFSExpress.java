/*
 * Starts an external executable from the bin folder under the working directory, passing a fixed
 * key and the directory that holds casePath. It logs the command line and returns the running
 * Process.
 */
package com.melsaro.cac;

import java.io.File;
import java.io.IOException;
import java.util.logging.Logger;

public class PFSExpress {
	private static final Runtime rt = Runtime.getRuntime();
	private static final Logger log = Logger.getLogger("PCAC");
	private static final File pfsExPath = new File(System.getProperty("user.dir") + "\\bin\\PFSExpress.exe");
	
	
	public static synchronized Process createEvidenceIndex(File casePath) throws IOException {
		String s = pfsExPath + " " +
			"/key=\"" + "CAC 1.0 pt" + "\" " +
			"/GenerateEIDX=\"" + casePath.getAbsoluteFile().getParent() + "\" ";
		log.info(s);
		return rt.exec(s);
	}
}
