/*
 * A mutable String holder that the native wrappers fill through the package-private setString.
 * toLong gives -1 when the text is empty or does not start with a digit.
 */
package com.melsaro.cac;

public class StringObject {
	String s;
    
	public StringObject(String _s) {s = _s;}
	public StringObject() {this("");}
	public StringObject(long k) {s=String.valueOf(k);}

	void setString(String _s) {
		s = _s;
	}

	public String toString() {return s;}
	
	public long toLong() {
		if (s.equals("")) return -1;
		if (!Character.isDigit(s.charAt(0))) return -1;
		return Long.parseLong(s);
	}
}
