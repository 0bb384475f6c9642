package com.melsaro.cac;

import javax.swing.JOptionPane;

/**
 * Shows the "open a case first" warning for a drop made with no case loaded.
 */
class CaseAgentCompanionIntegrated$51 implements Runnable {
   private final CaseAgentCompanionIntegrated$50 handler;

   CaseAgentCompanionIntegrated$51(CaseAgentCompanionIntegrated$50 handler) {
      this.handler = handler;
   }

   public void run() {
      JOptionPane.showMessageDialog(this.handler.owner, "Please open a case file first.", "Please open a case file first.", JOptionPane.WARNING_MESSAGE);
   }
}
