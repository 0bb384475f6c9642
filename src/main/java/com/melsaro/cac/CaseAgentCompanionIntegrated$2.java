package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * Creates a new case file, refusing any chosen path that already exists.
 */
class CaseAgentCompanionIntegrated$2 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;
   /**
    * Used as the parent of the chooser and message dialogs, kept apart from outer.
    */
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$2(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon, CaseAgentCompanionIntegrated cac) {
		super(s, icon);
		outer = cacintegrated;
		this.cac = cac;
	}

	public void actionPerformed(ActionEvent actionevent) {
		outer.log.info(getValue("ShortDescription") + "");

		// Nothing happens unless the frame agrees the open case may be discarded.
		if (outer.isOKToDumpCurrentCaseFile()) {
			File file1;
			outer.log.info("Creating a new case");
			outer.jFileChooserCase.setDialogTitle("New Case File");
			// Pre-fills "*.<ext>" in the current directory so the case-file extension from the
			// resource bundle is suggested.
			outer.jFileChooserCase.setSelectedFile(new File(outer.jFileChooserCase
					.getCurrentDirectory(), "*."
					+ ResourceBundle.getBundle(
							"com/melsaro/cac/CaseAgentCompanion").getString(
							"fileExtension.caseFile")));

			if (outer.jFileChooserCase.showDialog(cac, "Create") == JFileChooser.APPROVE_OPTION) {

				// The default extension is applied before the existence check, so "case" and
				// "case.<ext>" are checked as the same file.
				file1 = FileFilterCase
						.applyDefaultExtension(outer.jFileChooserCase.getSelectedFile());
				// only continue if it sets the new case
				// file to a NON EXISTING FILE (we have to
				// be careful not to overwrite an existing
				// file)
				outer.log.info("New Case: " + file1.getName() + ".");
				// An existing file only produces an error and a log entry; the user must choose
				// New Case again.
				if (file1.exists()) {
					JOptionPane
							.showMessageDialog(
									cac,
									"\""
											+ file1.getAbsolutePath()
											+ "\" already exists."
											+ outer.newLine
											+ ResourceBundle
													.getBundle(
															"com/melsaro/cac/CaseAgentCompanion")
													.getString(
															"message.chooseDifferentName.text"),
									"\""
											+ file1.getName()
											+ "\" Already Exists",
									JOptionPane.ERROR_MESSAGE);
					outer.log.info(file1.getAbsolutePath()
							+ ResourceBundle.getBundle(
									"com/melsaro/cac/CaseAgentCompanion")
									.getString("message.alreadyExists.text"));
				} else {
					outer.caseFileNew(file1);
				}

			} else
				outer.log.info("New Case command cancelled by user.");
		}
	}
}
