/*
 * Swing action that ends the program with status 0, but only when the owner's
 * isOKToDumpCurrentCaseFile check returns true; otherwise it only logs its short description.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$8 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$8(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
      super(name, icon);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.log.info(this.getValue(Action.SHORT_DESCRIPTION) + "");
      if (this.owner.isOKToDumpCurrentCaseFile()) {
         System.exit(0);
      }
   }
}
