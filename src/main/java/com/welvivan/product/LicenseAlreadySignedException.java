package com.welvivan.product;

/**
 * LicenseAlreadySignedException.java
 * 
 * Exception that license can't be changed after its been signed.
 * 
 */
public class LicenseAlreadySignedException extends RuntimeException {
	
	/**
	 * Constructor for LicenseAlreadySignedException.
	 */
	public LicenseAlreadySignedException() {
		super();
	}
	
	/**
	 * Constructor for LicenseAlreadySignedException.
	 * @param s	the detail message
	 */
	public LicenseAlreadySignedException(String s) {
		// Unchecked, so setters need no throws clause; the generator catches it explicitly.
		super(s);
	}	
	
}
