/*
 * Swing action that creates a new case file after the user picks a location. It first asks the
 * owner whether the current case may be dropped. It then shows the owner's case chooser with a
 * wildcard name suggested. Only a file that does not yet exist is passed to caseFileNew; an
 * existing file produces an error dialog and a log entry instead.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$2 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;
   /**
    * Used as the parent of the chooser and message dialogs, kept apart from owner.
    */
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$2(CaseAgentCompanionIntegrated owner, String name, Icon icon, CaseAgentCompanionIntegrated cac) {
		super(name, icon);
		this.owner = owner;
		this.cac = cac;
	}

	public void actionPerformed(ActionEvent event) {
		owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");

		// If the owner refuses to drop the current case file, the whole action is skipped and
		// nothing is logged beyond the description.
		if (owner.isOKToDumpCurrentCaseFile()) {
			File file;
			owner.log.info("Creating a new case");
			owner.jFileChooserCase.setDialogTitle("New Case File");
			// The suggested name is built from the bundle key fileExtension.caseFile in the
			// current directory: for an extension ext, the name field shows "*.ext".
			owner.jFileChooserCase.setSelectedFile(new File(owner.jFileChooserCase
					.getCurrentDirectory(), "*."
					+ ResourceBundle.getBundle(
							"com/melsaro/cac/CaseAgentCompanion").getString(
							"fileExtension.caseFile")));

			if (owner.jFileChooserCase.showDialog(cac, "Create") == JFileChooser.APPROVE_OPTION) {

				// The existence check below tests the File that applyDefaultExtension returns, not
				// the raw selection, so it applies to the name that will actually be created.
				file = FileFilterCase
						.applyDefaultExtension(owner.jFileChooserCase.getSelectedFile());
				// only continue if it sets the new case
				// file to a NON EXISTING FILE (we have to
				// be careful not to overwrite an existing
				// file)
				owner.log.info("New Case: " + file.getName() + ".");
				// Refusing an existing path keeps caseFileNew from ever being handed a file that
				// is already on disk; the user must run the action again with another name.
				if (file.exists()) {
					JOptionPane
							.showMessageDialog(
									cac,
									"\""
											+ file.getAbsolutePath()
											+ "\" already exists."
											+ owner.newLine
											+ ResourceBundle
													.getBundle(
															"com/melsaro/cac/CaseAgentCompanion")
													.getString(
															"message.chooseDifferentName.text"),
									"\""
											+ file.getName()
											+ "\" Already Exists",
									JOptionPane.ERROR_MESSAGE);
					owner.log.info(file.getAbsolutePath()
							+ ResourceBundle.getBundle(
									"com/melsaro/cac/CaseAgentCompanion")
									.getString("message.alreadyExists.text"));
				} else {
					// Reached only for approved, not-yet-existing files, so caseFileNew always
					// receives a path with no file at it.
					owner.caseFileNew(file);
				}

			} else
				owner.log.info("New Case command cancelled by user.");
		}
	}
}
