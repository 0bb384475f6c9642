/*
 * Swing action that fills the case properties dialog with the current case's examiner and agent
 * names and then shows it.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$7 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$7(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
      super(name, icon);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.log.info(this.getValue(Action.SHORT_DESCRIPTION) + "");
      // Assumes a case is loaded, since currentCaseFile is dereferenced without a null check.
      this.owner.jTextFieldExaminer.setText(this.owner.currentCaseFile.getExaminer());
      this.owner.jTextFieldAgent.setText(this.owner.currentCaseFile.getAgent());
      // Packing after the text is set sizes the dialog to the new field contents.
      this.owner.jDialogCaseProperties.pack();
      this.owner.jDialogCaseProperties.setVisible(true);
   }
}
