/*
 * Saves the owner's current case file in place on a background thread, between showing and hiding
 * a progress bar.
 */
package com.melsaro.cac;

import java.io.IOException;

import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$48 extends Thread {
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$48(CaseAgentCompanionIntegrated owner, String name) {
      super(name);
      this.owner = owner;
   }

   public void run() {
      this.owner.showProgressBar("Saving...");

      try {
         // Requires a loaded case, since currentCaseFile is dereferenced without a null check.
         this.owner.currentCaseFile.save();
         // The changed flag is cleared only when save returns normally; an IOException skips this
         // line, so the case stays marked as changed.
         this.owner.currentCaseFile.setChangedSinceLastSave(false);
      } catch (IOException e) {
         JOptionPane.showMessageDialog(this.owner, "Couldn't save case file \"" + this.owner.currentCaseFile.getFile().getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e, "Error saving case file", JOptionPane.ERROR_MESSAGE);
         this.owner.log.warning("Couldn't save case file \"" + this.owner.currentCaseFile.getFile().getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e);
         this.owner.log.throwing(this.getClass().getName(), "caseFileSave()", e);
      }

      this.owner.hideProgressBar();
   }
}
