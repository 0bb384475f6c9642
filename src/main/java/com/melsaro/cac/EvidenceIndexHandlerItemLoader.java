package com.melsaro.cac;

import com.melsaro.cac.casefile.CaseFile;
import com.melsaro.cac.evidence.Category;
import com.melsaro.cac.evidence.Index;
import com.melsaro.cac.evidence.Item;
import com.melsaro.cac.evidence.Volume;
import com.welvivan.Utility;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Date;
import java.util.logging.Logger;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The EvidenceIndexHandlerItemLoader is an XML SAX parser delegate that knows 
 * how to parse an EvidenceIndex and create an Item instance for every File 
 * within.
 */
public class EvidenceIndexHandlerItemLoader implements EvidenceIndexHandler {
   private static Logger log = Logger.getLogger("PCAC");

   /**
    * The parent Index of all of the File elements being parsed.
    */
   Index index;

   /**
    * The EvidenceItemViewPanel which should have its model updated with the 
    * Item instances parsed.
    */
   EvidenceItemViewPanel evidenceItemViewPanel;

   /**
    * The CaseFile that the EvidenceIndex belongs to, used to look up the
    * Category of each Item.
    */
   CaseFile caseFile;

   /**
    * Sets up the parent objects used while parsing.
    * 
    * @param evidenceItemViewPanel
    *        the EvidenceItemViewPanel which should have its model updated with
    *        the Item instances parsed.
    * @param caseFile
    *        the CaseFile containing the supplied Index.
    * @param index
    *        the Index being parsed.
    */
   public EvidenceIndexHandlerItemLoader(EvidenceItemViewPanel evidenceItemViewPanel, CaseFile caseFile, Index index) {
      this.index = index;
      this.evidenceItemViewPanel = evidenceItemViewPanel;
      this.caseFile = caseFile;
   }

   /**
    * EvidenceIndexHandlerItemLoader does not handle EvidenceIndex elements.
    */
   public void start_EvidenceIndex(Attributes attr) throws SAXException {
   }
   
   /**
    * EvidenceIndexHandlerItemLoader does not handle EvidenceIndex elements.
    */
   public void end_EvidenceIndex() throws SAXException {
   }

   /**
    * EvidenceIndexHandlerItemLoader does not handle FileSystem elements.
    */
   public void handle_FileSystem(Attributes attr) throws SAXException {
   }

   /**
    * EvidenceIndexHandlerItemLoader does not handle Volume elements.
    */
   public void handle_Volume(Attributes attr) throws SAXException {
   }

   /**
    * EvidenceIndexHandlerItemLoader parses each File element and stores the
    * output into a new Item stored within the global EvidenceItemViewPanel
    * instance.
    */
   public void handle_File(Attributes attr) throws SAXException {
      // Without a Category attribute, the first LocalPath entry names the category, as the
      // category loader names it.
      String categoryName = attr.getValue("Category");
      if (categoryName == null) {
         categoryName = attr.getValue("LocalPath").split(",")[0];
      }
      Category category = caseFile.getCategoryByName(categoryName);

      // Every numeric attribute below must be present and well formed. Otherwise a
      // NumberFormatException or NullPointerException stops the parse.
      int fileNumber = Integer.parseInt(attr.getValue("FileNumber"));

      // The LocalPath and LocalName pair is resolved under the index folder. A result outside that
      // folder aborts the parse.
      File cacheFile = resolveCacheFile(index.getParentFile(), attr.getValue("LocalPath") + System.getProperty("file.separator") + attr.getValue("LocalName"));
   
      String origName = attr.getValue("OrigName");

      String origPath = attr.getValue("OrigPath");

      Volume volume = index.getVolumeByNumber(Integer.parseInt(attr.getValue("VolumeNumber")));
      
      com.melsaro.cac.evidence.System system = null;

      // Parsed as unsigned hex. toByteArray drops leading zero bytes and adds a 0x00 sign byte
      // when the top bit is set, so its bytes are right-aligned into the 16 of an MD5 hash.
      // For example, "ff" gives fifteen 0x00 bytes and then 0xFF.
      byte[] hashBytes = new BigInteger(attr.getValue("MD5Hash"), 16).toByteArray();
      byte[] md5Hash = new byte[16];
      int hashLength = Math.min(hashBytes.length, md5Hash.length);
      System.arraycopy(hashBytes, hashBytes.length - hashLength, md5Hash, md5Hash.length - hashLength, hashLength);

      String dmf3Annot = null;
      int fileType = Utility.intFromHexString(attr.getValue("FileType"));
      
      // These times are read as milliseconds since the epoch.
      Date timeCreated = new Date(Long.parseLong(attr.getValue("TimeCreated")));

      Date timeLastModified = new Date(Long.parseLong(attr.getValue("TimeLastModified")));
   
      Date timeLastAccessed = new Date(Long.parseLong(attr.getValue("TimeLastAccessed")));

      long fileSizeAllocated = Long.parseLong(attr.getValue("FileSizeAllocated"));
   
      long fileSizeReal = Long.parseLong(attr.getValue("FileSizeReal"));
      
      // Split on commas. An empty attribute gives a one-element array holding "".
      String[] clusterMap = attr.getValue("ClusterMap").split(",");
   
      int incidentCounter = Integer.parseInt(attr.getValue("IncidentCounter"));
   
      // Boolean.parseBoolean treats anything other than a case-insensitive "true", including a
      // missing attribute, as false.
      boolean fochHit = Boolean.parseBoolean(attr.getValue("FOCHHit"));
   
      boolean deleted = Boolean.parseBoolean(attr.getValue("Deleted"));
   
      boolean encrypted = Boolean.parseBoolean(attr.getValue("Encrypted"));
      
      Item item = new Item(index, category, fileNumber, cacheFile, origName,
            origPath, volume, system, md5Hash, dmf3Annot, fileType, timeCreated,
            timeLastModified, timeLastAccessed, fileSizeAllocated, fileSizeReal,
            clusterMap, incidentCounter, fochHit, deleted, encrypted);

      evidenceItemViewPanel.add(item);

   }

   /**
    * Resolves a cache file path against the index folder, requiring that the
    * result lies within that folder.
    */
   private static File resolveCacheFile(File baseDir, String relativePath) throws SAXException {
      File cacheFile = new File(baseDir, relativePath);
      try {
         File base = (baseDir == null ? new File("") : baseDir).getCanonicalFile();
         String basePath = base.getPath();
         // The trailing separator stops a sibling such as /idx2 from passing a prefix check meant
         // for /idx.
         if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
         }
         // Canonical paths collapse ".." and symlinks before the check. For example, "../x" under
         // /a/idx becomes /a/x and is rejected.
         if (!cacheFile.getCanonicalFile().getPath().startsWith(basePath)) {
            throw new SAXException("Cache file lies outside the index folder: " + relativePath);
         }
      } catch (IOException e) {
         // Canonicalization failures also abort the parse.
         throw new SAXException(e);
      }
      return cacheFile;
   }
}
