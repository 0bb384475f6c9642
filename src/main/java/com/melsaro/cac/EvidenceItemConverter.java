/*
 * Declares operations on an evidence file, such as reading single or per-page images and text, the
 * MIME and OIV types, content checks, and page or image counts and display; all are native, so
 * calling one before its library is loaded throws UnsatisfiedLinkError.
 */
package com.melsaro.cac;

import java.awt.Image;
import java.io.File;

public class EvidenceItemConverter {
	public native Image getImage(File evidenceFile);
	public native Image getMultipleImages(File evidenceFile);
	public native Image getMultipleImage(File evidenceFile, int page);
	public native String getText(File evidenceFile);
	public native String getText(File evidenceFile, int page);
	public native String getMIMEType(File evidenceFile);
	public native String getOIVType(File evidenceFile);
	public native boolean containsSingleImage(File evidenceFile);
	public native boolean containsMultipleImages(File evidenceFile);
	public native boolean containsText(File evidenceFile);
	public native boolean isPaginated(File evidenceFile);
	public native int numImages(File evidenceFile);
	public native void displayFile(File evidenceFile);
}
