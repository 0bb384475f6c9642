/*
 * Wraps an index file so it can be listed, sorted and serialised. toString checks whether the file
 * exists each time it is called, and the ordering follows File.compareTo on the paths.
 */
package com.melsaro.cac;

import java.io.File;
import java.io.Serializable;
import java.util.logging.Logger;

public class PTSIndex implements Serializable, Comparable {
	private static final transient Logger log = Logger.getLogger("PCAC");
//TODO Should I be final?
	private final File file;

	public PTSIndex(File indexFile) {
		this.file = indexFile;
	}
	
	public File getFile() {
		return this.file;
	}
	
	public String toString() {
		return
			this.file.toString() +
			" [" +
			(this.file.exists() ? "FOUND" : "MISSING") +
			"]";
	}
	
	public int compareTo(Object o) {
		PTSIndex i = (PTSIndex)o;
		return this.getFile().compareTo(i.getFile());
	}
}
