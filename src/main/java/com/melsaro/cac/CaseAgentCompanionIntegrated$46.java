/*
 * Creates a new case file on a background thread, makes it the owner's current case, loads it and
 * retitles the frame, with a progress bar shown from start to end whether or not creation
 * succeeds.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.CaseFile;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$46 extends Thread {
   private final File file;
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$46(CaseAgentCompanionIntegrated owner, String name, File file) {
      super(name);
      this.owner = owner;
      this.file = file;
   }

   public void run() {
      this.owner.showProgressBar("Creating...");

      try {
         // If newCase throws, the assignment never happens and the previous current case stays in
         // place.
         this.owner.currentCaseFile = CaseFile.newCase(this.file);
         this.owner.loadCase(this.owner.currentCaseFile);
         this.owner.refreshFrameTitle();
      } catch (IOException e) {
         JOptionPane.showMessageDialog(this.owner, "Couldn't create new case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e, "Error creating new case file", JOptionPane.ERROR_MESSAGE);
         this.owner.log.warning("Couldn't create new case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e);
      }

      this.owner.hideProgressBar();
   }
}
