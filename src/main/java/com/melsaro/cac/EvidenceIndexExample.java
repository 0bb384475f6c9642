package com.melsaro.cac;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.evidence.Index;

import java.io.File;

import javax.swing.JFrame;

/**
 * Loads an evidence index the way the code intends, categories first and then items, and shows
 * its items in an EvidenceItemViewPanel.
 */
public class EvidenceIndexExample {

	/**
	 * Parses the index twice: its categories go into the case file, then one item per File
	 * element into a new panel.
	 */
	public static EvidenceItemViewPanel load(File indexFile, CaseFile caseFile) throws Exception {
		Index index = new Index(indexFile);
		EvidenceItemViewPanel panel = new EvidenceItemViewPanel();
		// The category pass reads the whole index before the item pass starts, so each item can be
		// matched to a category that is already in the case file. Both passes share the same case
		// file and index.
		new EvidenceIndexParser(new EvidenceIndexHandlerCategoryLoader(caseFile, index),
				new EvidenceIndexEntityResolver()).parse(indexFile.toURI().toURL());
		new EvidenceIndexParser(new EvidenceIndexHandlerItemLoader(panel, caseFile, index),
				new EvidenceIndexEntityResolver()).parse(indexFile.toURI().toURL());
		return panel;
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.out.println("Usage: java " + EvidenceIndexExample.class.getName() + " <index.eidx>");
			// Without an index path there is nothing to load, so the program stops before any
			// frame or temporary case is made.
			System.exit(0);
		}
		File caseFile = File.createTempFile("evidence", ".cac");
		// The case file is temporary and is deleted when the JVM exits, so categories loaded into
		// it are not kept.
		caseFile.deleteOnExit();

		JFrame frame = new JFrame("Evidence Index: " + args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(load(new File(args[0]), CaseFile.newCase(caseFile)));
		frame.setSize(800, 600);
		frame.setVisible(true);
	}
}
