/*
 * Binds to the native library SrchWrap, which is loaded when the class is initialised and on which
 * every native method here depends. Several native calls hand back data by filling a Vector. Each
 * wrapper with StringObject parameters creates a fresh Vector, calls its private native
 * counterpart, and on success copies elements by position, cast to String, into the caller's
 * holders; it returns the native flag unchanged. MelsaroTextSearcher drives one instance by
 * opening an index with ASEOpenJ, searching with ASESearchJ and reading each hit with
 * ASENameTimeJ. It holds the wrapper's lock while doing so, so concurrent searches do not
 * interleave these calls.
 */
package com.melsaro.cac;

import java.util.Vector;

class Srch32Wrap {
	public native boolean check();

	public native boolean ASEFirstItemJava(String itemName, Vector out);

	/**
	 * ASEFirstItemJ and ASENameJ replace this with a fresh Vector on each call and leave their
	 * results in it; the other wrappers use a local Vector instead.
	 */
	Vector out;
	Vector numbers;
	public String IndexPath;
	byte[] Alpha;
	String sLangName;
	public long Pages = 0;
	public long CurFirstPage = 0;
	public long[] Pos;
	public long[] Lens;
	public long CurInd;
	public long nEntrs;
	public String IndexName;
	public String FilesDir;
	public String sExpr;
	public int nRecFrom;
	public boolean fSearchBegin;
	public long nSearching;
	public boolean fCancelIndex;

	/**
	 * Stores the path and sets sExpr to a fixed default; no index is opened here.
	 */
	public Srch32Wrap(String _IndexPath) {
		IndexPath = _IndexPath;
		sExpr = "!@#$%^&*()_+";
	}

	Srch32Wrap() {
		this("");
	}

	/**
	 * Results are left in out for the caller to read, because the native method returns only a
	 * success flag.
	 */
	public boolean ASEFirstItemJ(String itemName) {
		out = null;
		out = new Vector();
		return ASEFirstItemJava(itemName, out);
	}

	/**
	 * Fetches the record at recordNumber through the same native call as ASENameTimeJ and leaves
	 * the raw elements in out.
	 */
	public boolean ASENameJ(String nam, long recordNumber) {
		out = null;
		out = new Vector();
		return ASENameTimeJava(out, recordNumber);
	}

	/**
	 * Closes the native index when the object is garbage-collected. Because the time of collection
	 * is not fixed, a caller that needs the index closed at a known point calls ASECloseJ.
	 */
	public void finalize() {
		ASECloseJ();
	}

	public native boolean ASERegDataJ(String regKey, String authCode);

	public native boolean ASEOpenJ(String fname);

	private native boolean ASESearchJava(
		Vector out,
		String allWords,
		long nSearch);

	private native boolean ASESearchFirstJava(
		Vector out,
		String allWords,
		StringObject nSearching,
		StringObject ErrorCode);

	private native boolean ASESearchNextJava(
		Vector out,
		String allWords,
		StringObject nSearching,
		StringObject ErrorCode);

	private native boolean ASENameTimeJava(Vector out, long recordNumber);

	private native boolean ASEFileEntryJava(
		Vector out,
		long pagesOffset,
		long pageNumber);

	private native boolean ASENextEntryJava(Vector out);
	private native boolean ASEFirstWordJava(
		Vector out,
		String stringEntered);
	private native boolean ASENextWordJava(Vector out);

	public native long ASERecordsJ();
	public native long ASERecordsSizeJ();
	public native boolean ASEIsRecordModifiedJ(
		String recordName,
		long lastModified,
		long size);
	public native long ASEWordsJ();
	public native long ASEUniqWordsJ();
	public native long ASEWordsSizeJ();
	public native long ASEMaxWordLenJ();
	public native long ASEMinWordLenJ();
	public native void ASECancelJ();
	public native long ASEErrorJ();

	public native boolean ASECloseJ();

	public native long ASERemovedJ();
	public native long ASEConvertJ(String inIndex, String outIndex);
	public native long ASECreateJ(String outIndex, long pages, long AutoSave);
	public native void ASEDateSearchJ();
	public native long ASEGetAlphaJ(byte ot, byte by);
	public native long ASESetAlphaJ(byte ot, byte by);
	public native long ASEGetLangNameJ(String sLanguage, long iLen);
	public native long ASESetLangNameJ(String sLanguage);
	public native long ASEAddFileJ(String sFile, long CreateIt);

	public native long ASEAddPageJ(
		String sRelFile,
		String sName,
		long off,
		long len,
		long CreateIt);

	public native long ASEPutRecordJ(
		String sName,
		long creation,
		long modify,
		long off);
	public native boolean ASEPutWordJ(String sWord, long off, long len);
	public native boolean ASEPageEntryJ(
		Vector out,
		long pagesOffset,
		String sPageName,
		long offset);
	public native long ASESelectFileJ(long off, String sName, long len, long num);
	public native long ASESelectPageJ(long off, String sName, String sRelFile, long len, long num);
	public native boolean ASEFirstRecordJ(String sName, String sIndex);
	public native boolean ASENextRecordJ(String sName, String sIndex);
	public native long ASERemoveRecordJ(String sName);
	public native long ASERemoveJ();

	/**
	 * On success the four elements are copied in the order size, last-modify, data, record, which
	 * differs from the parameter order. A failure leaves every holder unchanged.
	 */
	public boolean ASEFileEntryJ(
		long pagesOffset,
		long pageNumber,
		StringObject sData,
		StringObject sRecord,
		StringObject size,
		StringObject lastModify) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASEFileEntryJava(out, pagesOffset, pageNumber)) {
			resFromJava = false;
		} else {
			size.setString((String) out.elementAt(0));
			lastModify.setString((String) out.elementAt(1));
			sData.setString((String) out.elementAt(2));
			sRecord.setString((String) out.elementAt(3));
			resFromJava = true;
		}
		return resFromJava;
	}
	
	/**
	 * The elements arrive in the order key count, start page, word.
	 */
	public boolean ASENextEntryJ(StringObject sWord, StringObject nkeys, StringObject startPage) {
		
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASENextEntryJava(out)) {
			resFromJava = false;
		} else {
			nkeys.setString((String) out.elementAt(0));
			startPage.setString((String) out.elementAt(1));
			sWord.setString((String) out.elementAt(2));
			resFromJava = true;
		}
		return resFromJava;
	}

	/**
	 * Elements 0 and 1 become the start key and the end key.
	 */
	public boolean ASEFirstWordJ(
		String stringEntered,
		StringObject startKey,
		StringObject endKey) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASEFirstWordJava(out, stringEntered)) {
			resFromJava = false;
		} else {
			startKey.setString((String) out.elementAt(0));
			endKey.setString((String) out.elementAt(1));
			resFromJava = true;
		}
		return resFromJava;
	}
	
	public boolean ASENextWordJ(StringObject startKey, StringObject endKey) {
		
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASENextWordJava(out)) {
			resFromJava = false;
		} else {
			startKey.setString((String) out.elementAt(0));
			endKey.setString((String) out.elementAt(1));
			resFromJava = true;
		}
		return resFromJava;
	}

	/**
	 * The holders are also passed to the native call, and they are overwritten from elements 0 and
	 * 1 when it succeeds.
	 */
	public boolean ASESearchFirstJ(
		String allWords,
		StringObject nSearching,
		StringObject ErrorCode) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASESearchFirstJava(out, allWords, nSearching, ErrorCode)) {
			resFromJava = false;
		} else {
			nSearching.setString((String) out.elementAt(0));
			ErrorCode.setString((String) out.elementAt(1));
			resFromJava = true;
		}
		return resFromJava;
	}

	public boolean ASESearchNextJ(
		String allWords,
		StringObject nSearching,
		StringObject ErrorCode) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASESearchNextJava(out, allWords, nSearching, ErrorCode)) {
			resFromJava = false;
		} else {
			nSearching.setString((String) out.elementAt(0));
			ErrorCode.setString((String) out.elementAt(1));
			resFromJava = true;
		}
		return resFromJava;
	}

	/**
	 * Only element 0 is read: the hit count as text, which MelsaroTextSearcher turns into a number
	 * with StringObject.toLong.
	 */
	public boolean ASESearchJ(
		String allWords,
		StringObject nSearching,
		long nSearch) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASESearchJava(out, allWords, nSearch)) {
			resFromJava = false;
		} else {
			nSearching.setString((String) out.elementAt(0));
			resFromJava = true;
		}
		return resFromJava;
	}

	/**
	 * Elements are copied into nam, lTime, ModifyTime and fSel, in that order. MelsaroTextSearcher
	 * passes hit numbers 0 to count - 1 and uses only nam, as a file path.
	 */
	public boolean ASENameTimeJ(
		long nAt,
		StringObject nam,
		StringObject lTime,
		StringObject ModifyTime,
		StringObject fSel) {
		boolean resFromJava;
		Vector out = new Vector();
		if (!ASENameTimeJava(out, nAt)) {
			resFromJava = false;
		} else {
			nam.setString((String) out.elementAt(0));
			lTime.setString((String) out.elementAt(1));
			ModifyTime.setString((String) out.elementAt(2));
			fSel.setString((String) out.elementAt(3));
			resFromJava = true;
		}
		return resFromJava;
	}

	// JNI section
	static {
		// Load Native Library
		System.loadLibrary("SrchWrap");
	}
}
