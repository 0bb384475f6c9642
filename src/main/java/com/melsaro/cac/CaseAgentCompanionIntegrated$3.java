/*
 * Swing action that opens an existing case file chosen in the owner's case chooser, after the
 * owner agrees to drop the current case.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFileChooser;

class CaseAgentCompanionIntegrated$3 extends AbstractAction {

    private final CaseAgentCompanionIntegrated owner;
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$3(CaseAgentCompanionIntegrated owner, String name, Icon icon, CaseAgentCompanionIntegrated cac) {
		super(name, icon);
		this.owner = owner;
		this.cac = cac;
	}

	public void actionPerformed(ActionEvent event) {
		// The description is logged only after this check passes, so a refused switch leaves no
		// log entry at all.
		if (owner.isOKToDumpCurrentCaseFile()) {

			owner.log.info(getValue(Action.SHORT_DESCRIPTION) + "");
			owner.jFileChooserCase.setDialogTitle("Open Case File");
			File file;
			// Unlike the new-case action, no existence or extension check is made; the selection
			// goes straight to caseFileOpen.
			if (owner.jFileChooserCase.showDialog(cac, "Open") == JFileChooser.APPROVE_OPTION) {
				file = owner.jFileChooserCase.getSelectedFile();
				owner.caseFileOpen(file);
			} else
				owner.log.info(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
						.getString("log.openCaseCancelled.text"));
		}
	}
}
