/*
 * Writes the owner's current case to a file the user chose, on a background thread with a progress
 * bar, then retitles the frame.
 */
package com.melsaro.cac;

import java.io.File;
import java.io.IOException;

import javax.swing.JOptionPane;

class CaseAgentCompanionIntegrated$49 extends Thread {
   private final File file;
   private final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$49(CaseAgentCompanionIntegrated owner, String name, File file) {
      super(name);
      this.owner = owner;
      this.file = file;
   }

   public void run() {
      this.owner.showProgressBar("Saving...");

      try {
         this.owner.currentCaseFile.saveAs(this.file);
         // The title is refreshed only when saveAs returns normally; on an IOException the dialog
         // and log name the chosen target path, not the case's existing file.
         this.owner.refreshFrameTitle();
      } catch (IOException e) {
         JOptionPane.showMessageDialog(this.owner, "Couldn't save as case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e, "Error saving case file as", JOptionPane.ERROR_MESSAGE);
         this.owner.log.warning("Couldn't save as case file \"" + this.file.getAbsolutePath() + "\"." + this.owner.newLine + "Reason: " + e);
         this.owner.log.throwing(this.getClass().getName(), "caseFileSaveAs(" + this.file + ")", e);
      }

      this.owner.hideProgressBar();
   }
}
