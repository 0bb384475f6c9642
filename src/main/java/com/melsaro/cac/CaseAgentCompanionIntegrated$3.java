package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JFileChooser;

/**
 * Opens an existing case file chosen by the user once the current case may be discarded.
 */
class CaseAgentCompanionIntegrated$3 extends AbstractAction {

    private final CaseAgentCompanionIntegrated outer;
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$3(CaseAgentCompanionIntegrated cacintegrated, String s, Icon icon, CaseAgentCompanionIntegrated cac) {
		super(s, icon);
		outer = cacintegrated;
		this.cac = cac;
	}

	public void actionPerformed(ActionEvent actionevent) {
		// The discard check runs before logging, so a refused check leaves no log entry.
		if (outer.isOKToDumpCurrentCaseFile()) {

			outer.log.info(getValue("ShortDescription") + "");
			outer.jFileChooserCase.setDialogTitle("Open Case File");
			File file1;
			if (outer.jFileChooserCase.showDialog(cac, "Open") == JFileChooser.APPROVE_OPTION) {
				file1 = outer.jFileChooserCase.getSelectedFile();
				// The selected file is passed on as chosen, with no default extension or existence
				// check.
				outer.caseFileOpen(file1);
			} else
				outer.log.info(ResourceBundle.getBundle("com/melsaro/cac/CaseAgentCompanion")
						.getString("log.openCaseCancelled.text"));
		}
	}
}
