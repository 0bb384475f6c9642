/*
 * Swing action that asks for a target file through the owner's case chooser and, on approval,
 * passes it to the owner's caseFileSaveAs.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFileChooser;

class CaseAgentCompanionIntegrated$6 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$6(CaseAgentCompanionIntegrated owner, String name, Icon icon, CaseAgentCompanionIntegrated cac) {
      super(name, icon);
      this.owner = owner;
      this.cac = cac;
   }

   public void actionPerformed(ActionEvent event) {
      // Concatenating an empty string turns a missing short description into the text null instead
      // of passing null to the logger.
      this.owner.log.info(this.getValue(Action.SHORT_DESCRIPTION) + "");
      // The title is set on each run, so the dialog shows it whatever title the shared chooser
      // held before.
      this.owner.jFileChooserCase.setDialogTitle("Save Case File As");
      int result = this.owner.jFileChooserCase.showDialog(this.cac, "Save As");
      // Any result other than approval, including cancel or error, is
      // logged as a user cancel.
      if (result == JFileChooser.APPROVE_OPTION) {
         File selectedFile = this.owner.jFileChooserCase.getSelectedFile();
         this.owner.caseFileSaveAs(selectedFile);
      } else {
         this.owner.log.info("Save As Case command cancelled by user.");
      }
   }
}
