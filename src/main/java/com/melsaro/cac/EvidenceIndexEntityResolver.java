/*
 * SAX entity resolver that logs every request and serves the classpath resource
 * /dtd/EvidenceIndex.dtd for any system ID ending in EvidenceIndex.dtd.
 */
package com.melsaro.cac;

import java.io.IOException;
import java.util.logging.Logger;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class EvidenceIndexEntityResolver implements EntityResolver {
  public InputSource resolveEntity(String publicId, String systemId)
                            throws SAXException, IOException {

    Logger.getLogger("PCAC").info("Resolving Entity: " + systemId + " " + publicId);
    if (systemId.endsWith("EvidenceIndex.dtd")) {
      return new InputSource(getClass().getResourceAsStream("/dtd/EvidenceIndex.dtd"));
    }

    // Returning null lets the parser resolve every other entity its default way.
    return null;

  }
}
