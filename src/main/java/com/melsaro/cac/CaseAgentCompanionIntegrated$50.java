/*
 * Swing transfer handler for file drops: it accepts any drop offering a Java file list, routes the
 * files to the owner when a case is loaded, and otherwise queues a warning and refuses the drop.
 */
package com.melsaro.cac;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

/**
 * Accepts dropped files: several become bookmarks, a single one is previewed.
 */
class CaseAgentCompanionIntegrated$50 extends TransferHandler {
   /**
    * Package-private so the queued warning runnable can use the owner as its dialog parent.
    */
   final CaseAgentCompanionIntegrated owner;

   CaseAgentCompanionIntegrated$50(CaseAgentCompanionIntegrated owner) {
      this.owner = owner;
   }

   public boolean canImport(JComponent component, DataFlavor[] flavors) {
      // Accepted when any offered flavor is a Java file list.
      for (int i = 0; flavors != null && i < flavors.length; i++) {
         if (flavors[i].isFlavorJavaFileListType()) {
            return true;
         }
      }
      return false;
   }

   public boolean importData(JComponent component, Transferable transferable) {
      boolean imported = false;
      // With no case loaded, importData returns false at once and the warning dialog is shown
      // later on the event dispatch thread.
      if (this.owner.currentCaseFile != null) {
         try {
            List files = (List)transferable.getTransferData(DataFlavor.javaFileListFlavor);
            this.owner.log.fine("Files Dropped:" + files);
            if (files.size() > 1) {
               this.owner.addBookmarks(files);
            } else {
               this.owner.setPreviewFile((File)files.get(0), Integer.MAX_VALUE);
            }
            // Reached only when no exception was thrown; an IOException or unsupported flavor is
            // logged at FINE and false is returned.
            imported = true;
         } catch (IOException e) {
            this.owner.log.fine(e + "");
         } catch (UnsupportedFlavorException e) {
            this.owner.log.fine(e + "");
         }
      } else {
         SwingUtilities.invokeLater(new CaseAgentCompanionIntegrated$51(this));
      }
      return imported;
   }
}
