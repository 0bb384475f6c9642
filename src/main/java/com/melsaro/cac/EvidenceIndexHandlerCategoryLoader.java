package com.melsaro.cac;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.evidence.Category;
import com.melsaro.cac.evidence.Index;

import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * EvidenceIndexHandlerCategoryLoader is an implementation of
 * EvidenceIndexHandler that parses the category from each file within an
 * EvidenceIndex and adds them to the supplied CaseFile.
 */
public class EvidenceIndexHandlerCategoryLoader implements EvidenceIndexHandler {
   private static Logger log = Logger.getLogger("PCAC");

   /**
    * The caseFile to add the categories to.
    */
   CaseFile caseFile;

   Index index;

   public EvidenceIndexHandlerCategoryLoader(CaseFile caseFile, Index index) {
      this.caseFile = caseFile;
      this.index = index;
   }

   public void start_EvidenceIndex(Attributes attr) throws SAXException {
   }

   public void end_EvidenceIndex() throws SAXException {
   }

   /**
    * Only File elements carry categories, so the other callbacks do nothing.
    */
   public void handle_FileSystem(Attributes attr) throws SAXException {
   }

   public void handle_Volume(Attributes attr) throws SAXException {
   }

   public void handle_File(Attributes attr) throws SAXException {
      String categoryName = attr.getValue("Category");

      // Without a Category attribute, the first LocalPath entry names the category
      if (categoryName == null) {
         // Takes the text before the first comma. If LocalPath is missing too, this throws a
         // NullPointerException.
         categoryName = attr.getValue("LocalPath").split(",")[0];
      }

      // Adds a category for every File element, so duplicate names rely on how CaseFile.add
      // handles them.
      caseFile.add(new Category(categoryName));
   }

}
