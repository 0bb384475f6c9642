/*
 * Opens an existing case file on a background thread, sets it as the owner's current case, loads
 * it into the window and retitles the frame, with a progress bar shown for the whole attempt.
 */
package com.melsaro.cac;

import com.melsaro.cac.casefile.CaseFile;

import java.io.File;

import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$47 extends Thread {
   private final File file;
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$47(CaseAgentCompanionIntegrated owner, String name, File file) {
      super(name);
      this.owner = owner;
      this.file = file;
   }

   public void run() {
      this.owner.showProgressBar("Opening...");

      try {
         // If open throws, currentCaseFile is not reassigned, so the previously loaded case
         // remains current.
         this.owner.currentCaseFile = CaseFile.open(this.file);
         this.owner.loadCase(this.owner.currentCaseFile);
         this.owner.refreshFrameTitle();
      } catch (Exception e) {
         JOptionPane.showMessageDialog(this.owner, "Couldn't open case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e, "Error opening case file", JOptionPane.ERROR_MESSAGE);
         this.owner.log.warning("Couldn't open case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e);
         this.owner.log.throwing(this.getClass().getName(), "caseFileOpen(" + this.file + ")", e);
      }

      this.owner.hideProgressBar();
   }
}
