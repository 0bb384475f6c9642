/*
 * Holds fixed default values, one per setting: directories and names for case files, evidence
 * source folders, agent and examiner, then a location and size for the main form and each dialog,
 * a split pane divider position, a toolbar text flag and a look and feel name.
 */
package com.melsaro.cac;

/**
 * Each field is a static final of primitive or String type set from a literal, so it is a
 * compile-time constant: readers get the value copied in when compiled, and changing one needs its
 * readers recompiled.
 */
public class DefaultPreferences {
   static final String directoryCaseFile = "";
   static final String directoryEvidenceSourceFolderParent = "";
   static final String nameAgent = "";
   static final String nameExaminer = "";
   /**
    * Each window has four values, in the order location X, location Y, size height, size width.
    */
   static final int formLocationX = 0;
   static final int formLocationY = 0;
   static final int formSizeHeight = 0;
   static final int formSizeWidth = 0;
   static final int dialogOptionsLocationX = 0;
   static final int dialogOptionsLocationY = 0;
   static final int dialogOptionsSizeHeight = 0;
   static final int dialogOptionsSizeWidth = 0;
   static final int dialogPreviewLocationX = 0;
   static final int dialogPreviewLocationY = 0;
   static final int dialogPreviewSizeHeight = 0;
   static final int dialogPreviewSizeWidth = 0;
   static final int dialogEventLoggerLocationX = 0;
   static final int dialogEventLoggerLocationY = 0;
   static final int dialogEventLoggerSizeHeight = 0;
   static final int dialogEventLoggerSizeWidth = 0;
   static final int dialogSystemProfileLocationX = 0;
   static final int dialogSystemProfileLocationY = 0;
   static final int dialogSystemProfileSizeHeight = 0;
   static final int dialogSystemProfileSizeWidth = 0;
   static final int dialogAboutLocationX = 0;
   static final int dialogAboutLocationY = 0;
   static final int dialogAboutSizeHeight = 0;
   static final int dialogAboutSizeWidth = 0;
   static final int dialogNoteLocationX = 0;
   static final int dialogNoteLocationY = 0;
   static final int dialogNoteSizeHeight = 0;
   static final int dialogNoteSizeWidth = 0;
   static final int dialogBookmarkLocationX = 0;
   static final int dialogBookmarkLocationY = 0;
   static final int dialogBookmarkSizeHeight = 0;
   static final int dialogBookmarkSizeWidth = 0;
   static final int dialogCasePropertiesLocationX = 0;
   static final int dialogCasePropertiesLocationY = 0;
   static final int dialogCasePropertiesSizeHeight = 0;
   static final int dialogCasePropertiesSizeWidth = 0;
   static final int splitPaneDividerLocation = 0;
   /**
    * The only boolean field here, and the only one set to true.
    */
   static final boolean toolbarShowText = true;
   static final String lookAndFeel = "";
}
