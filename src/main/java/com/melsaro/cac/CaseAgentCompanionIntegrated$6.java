package com.melsaro.cac;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.Icon;

/**
 * Save As action. The chooser's parent is cac, which may differ from owner.
 */
class CaseAgentCompanionIntegrated$6 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;
   private final CaseAgentCompanionIntegrated cac;

   CaseAgentCompanionIntegrated$6(CaseAgentCompanionIntegrated owner, String name, Icon icon, CaseAgentCompanionIntegrated cac) {
      super(name, icon);
      this.owner = owner;
      this.cac = cac;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.log.info(this.getValue("ShortDescription") + "");
      this.owner.jFileChooserCase.setDialogTitle("Save Case File As");
      int result = this.owner.jFileChooserCase.showDialog(this.cac, "Save As");
      // Zero is JFileChooser.APPROVE_OPTION. Any other result, including cancel or error, is
      // logged as a user cancel.
      if (result == 0) {
         File selectedFile = this.owner.jFileChooserCase.getSelectedFile();
         this.owner.caseFileSaveAs(selectedFile);
      } else {
         this.owner.log.info("Save As Case command cancelled by user.");
      }
   }
}
