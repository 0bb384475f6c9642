package com.melsaro.cac;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The EvidenceIndexHandler defines callback interfaces for parsing an
 * EvidenceIndex.  Different implementations allow different functionality
 * to be achieved when reading the segments of the EvidenceIndex.
 */
public interface EvidenceIndexHandler {
  /**
   * Callbacks from an EvidenceIndex parse, one for each element kind. Any callback may abort the
   * parse by throwing SAXException.
   */
  public void start_EvidenceIndex(Attributes attributes) throws SAXException;
  public void end_EvidenceIndex() throws SAXException;
  public void handle_FileSystem(Attributes attributes) throws SAXException;
  public void handle_Volume(Attributes attributes) throws SAXException;
  public void handle_File(Attributes attributes) throws SAXException;
}
