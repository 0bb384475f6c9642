/*
 * Swing action whose only effect is logging its short description; the empty-string concatenation
 * turns a missing description into the text null.
 */
package com.melsaro.cac;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

class CaseAgentCompanionIntegrated$9 extends AbstractAction {
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$9(CaseAgentCompanionIntegrated owner, String name, Icon icon) {
      super(name, icon);
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.log.info(this.getValue(Action.SHORT_DESCRIPTION) + "");
   }
}
