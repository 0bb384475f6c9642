/*
 * Parses an evidence index XML document with SAX and forwards the start of File, FileSystem,
 * EvidenceIndex and Volume elements, with their attributes, to an EvidenceIndexHandler, plus the
 * end of EvidenceIndex. Every public parse overload ends in the private static parse, which builds
 * a validating, non-namespace-aware reader and installs this object as content handler. During
 * parsing a stack holds each open element's name with a copy of its attributes; the error handler
 * reads it to tell whether any element has been opened. Character data is collected into a buffer
 * that is cleared at each tag and is never passed to the handler.
 */
package com.melsaro.cac;

import java.io.IOException;
import java.net.URL;
import java.util.Stack;

import javax.xml.XMLConstants;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.AttributesImpl;

public class EvidenceIndexParser implements ContentHandler {

	public EvidenceIndexParser(EvidenceIndexHandler handler, EntityResolver resolver) {
		this.handler = handler;
		this.resolver = resolver;
		this.buffer = new StringBuffer(111);
		this.context = new Stack();
	}

	public final void setDocumentLocator(Locator l) {}
	public final void startDocument() throws SAXException {}
	public final void endDocument() throws SAXException {}
	/**
	 * Without namespace awareness the qualified name arrives in elementName, so matching is on the
	 * exact, case-sensitive tag text; other elements are only pushed on the stack.
	 */
	public final void startElement(String uri, String element, String elementName, Attributes atts) throws SAXException {
		// Clears text gathered before this tag, such as whitespace between elements, so the buffer
		// starts empty for the new element.
		dispatch(true);
		// The attributes are copied because a SAX parser may reuse its Attributes object once this
		// call returns; the handler below gets the original, valid only during the call.
		context.push(new Object[] { elementName, new AttributesImpl(atts) });
		if ("File".equals(elementName))
			handler.handle_File(atts);
		else if ("FileSystem".equals(elementName))
			handler.handle_FileSystem(atts);
		else if ("EvidenceIndex".equals(elementName))
			handler.start_EvidenceIndex(atts);
		else if ("Volume".equals(elementName))
			handler.handle_Volume(atts);
	}
	public final void endElement(String uri, String element, String elementName) throws SAXException {
		// Clearing always happens at an end tag; the pop must match the push in startElement.
		dispatch(false);
		context.pop();
	    if ("EvidenceIndex".equals(elementName))
	    	handler.end_EvidenceIndex();
	}
	public final void characters(char[] ch, int start, int length) throws SAXException {
		// A parser may deliver one text node in several chunks, so they are appended rather than
		// replacing the buffer.
		buffer.append(ch, start, length);
	}
	public final void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {}
	public final void processingInstruction(String target, String pidata) throws SAXException {}
	public final void startPrefixMapping(String prefix, String uri) throws SAXException {}
	public final void endPrefixMapping(String prefix) throws SAXException {}
	public final void skippedEntity(String name) throws SAXException {}

	// Discards the character data collected for the current element
	private void dispatch(boolean save) throws SAXException {
		// Nothing to clear.
		if (save && buffer.length() == 0)
			return;
		// delete keeps the buffer's capacity, so it is reused for the next element.
		buffer.delete(0, buffer.length());		
	}

    /**
     * Uses this parser and its resolver; the static overloads below build a parser with no
     * resolver.
     */
    public void parse(InputSource input) throws SAXException, ParserConfigurationException, IOException {
        parse(input, this);
    }
    public void parse(URL url) throws SAXException, ParserConfigurationException, IOException {
        parse(new InputSource(url.toExternalForm()), this);
    }
    public static void parse(InputSource input, final EvidenceIndexHandler handler) throws SAXException, ParserConfigurationException, IOException {
        parse(input, new EvidenceIndexParser(handler, null));
    }
    public static void parse(URL url, EvidenceIndexHandler handler) throws SAXException, ParserConfigurationException, IOException {
        parse(new InputSource(url.toExternalForm()), handler);
    }

    /**
     * Validation is on and external general and parameter entities are off; documents without a
     * DOCTYPE fail validation. An external DTD or entity is read only where the resolver serves it.
     */
    private static void parse(InputSource input, EvidenceIndexParser filter) throws SAXException, ParserConfigurationException, IOException {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(true);
        factory.setNamespaceAware(false);
        factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        XMLReader reader = factory.newSAXParser().getXMLReader();
        reader.setProperty(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        reader.setContentHandler(filter);
        // The handler is built on the given parser, so its checks read that parser's own context
        // stack.
        reader.setErrorHandler(filter.getDefaultErrorHandler());
        // With no resolver set, no external DTD or entity can be read.
        if (filter.resolver != null)
            reader.setEntityResolver(filter.resolver);
        reader.parse(input);
    }

    protected ErrorHandler getDefaultErrorHandler() {
        return new ErrorHandler() {
            public void error(SAXParseException exception) throws SAXException {
                // An empty stack means the error came before the root element opened, which is
                // reported as a missing DOCTYPE; the exception is rethrown either way, so parsing
                // stops at the first validation error.
                if (context.isEmpty())
                    System.err.println("Missing DOCTYPE.");
                throw exception;
            }

            public void fatalError(SAXParseException exception) throws SAXException {
                throw exception;
            }

            // Warnings are ignored and parsing goes on.
            public void warning(SAXParseException exception) throws SAXException {}
        };
    }
    
	private EvidenceIndexHandler handler;
    /**
     * Entries are Object arrays of element name and attribute copy; here only emptiness is
     * checked.
     */
    private Stack context;
    private StringBuffer buffer;
    private EntityResolver resolver;
}
