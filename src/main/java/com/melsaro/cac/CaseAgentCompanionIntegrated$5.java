/*
 * Swing action that logs a fixed message and then hands the save to the owner's caseFileSave.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$5 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$5(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
      super(name, icon);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.log.info("Saving Case");
      this.owner.caseFileSave();
   }
}
