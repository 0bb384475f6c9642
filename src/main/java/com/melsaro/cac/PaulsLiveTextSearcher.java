/*
 * Filters a model's items down to those whose local file name or contents contain the search text,
 * either as a literal or as a regular expression, and can ignore case. Each filter call clears the
 * filtered set, tests the items in order, adds each match, and finally marks the model filtered.
 * The name is tested first, so a matching name saves reading the file.
 */
package com.melsaro.cac;

import com.melsaro.cac.evidence.Item;
import com.welvivan.swing.FilterableModel;
import com.welvivan.swing.ModelFilterer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class PaulsLiveTextSearcher implements ModelFilterer {
	private static Logger log = Logger.getLogger("PCAC");
	private boolean useRegex ;
	private boolean caseSensitive;
	
	public PaulsLiveTextSearcher() {
		setUseRegex(false);
		setCaseSensitive(false);
	}
	
	public void filter(String filterText, FilterableModel model) {
		filter(filterText, (FilterableItemModel)model);
	}

	public void filter(String filterText, FilterableItemModel model) {
		model.clearFiltered();
		int totalItems = model.getSize();
		Item item;
		if (!useRegex) {
			if (!caseSensitive) {
				// The text is lower-cased once here, so each character read later only has to be
				// lower-cased on its own side.
				filterText = filterText.toLowerCase();
			}
			for (int i=0; i<totalItems; i++) {
				item = model.getItemAt(i);
				if (matches(filterText, item.fileLocal)) {
					model.addFiltered(item);
				}
			}
		} else {
			Pattern p;
			try {
				p = Pattern.compile(filterText, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE);
			} catch (PatternSyntaxException pse) {
				// An expression still being typed matches nothing until it is complete.
				model.setFiltered(true);
				return;
			}
			for (int i=0; i<totalItems; i++) {
				item = model.getItemAt(i);
				if (matches(p, item.fileLocal)) {
					model.addFiltered(item);
				}
			}
		}
		model.setFiltered(true);
	}

//	TODO Careful, as this will probably not read in a large file very well.
	private boolean matches(Pattern p, File file) {
		if (p.matcher(file.getName()).find()) {
			return true;
		}
		// The whole file is mapped into memory. A file that cannot be read does not match.
		CharSequence cs = fromFile(file);
		if (cs == null) {
			return false;
		}
		Matcher m = p.matcher(cs);
		return m.find();
	}
	
	private boolean matches(String filterText, File file) {
		// An empty search text matches every item without opening any file.
		if (filterText.length() == 0) {
			return true;
		}
		try {
			String filename = file.getName();
			if (!caseSensitive) {
				filename = filename.toLowerCase();
			}
			if (filename.indexOf(filterText) > -1) {
				return true;
			}
			
			// Streams the file one character at a time and restarts after a partial match. The
			// stream is marked after the first matching character and reset to that mark on a
			// mismatch. For "aab" in "aaab", the third a fails, reading resumes at the second a,
			// and that run completes the match. The mark limit equals the text length, which is
			// enough because at most length - 1 characters are read after the mark.
			int filterTextIndex = 0;
			BufferedReader in = new BufferedReader(new FileReader(file));
			int b;
			try {
				while (filterTextIndex < filterText.length() && (b = in.read()) > -1) {
					if (!caseSensitive) {
						b = Character.toLowerCase((char)b); 
					}
					if (filterText.charAt(filterTextIndex) == b) {
						if (filterTextIndex == 0) {
							in.mark(filterText.length());
						}
						filterTextIndex++;
					} else {
						if (filterTextIndex > 0) {
							in.reset();
						}
						filterTextIndex = 0;
					}
				}
			} finally {
				in.close();
			}
			// The loop ends either on a full match or at the end of the file with a partial match
			// or none.
			if (filterTextIndex < filterText.length()) {
				return false;
			} else {
				return true;
			}
		} catch (IOException ioe) {
			System.out.println(ioe);
			return false;
		}
	}

	private CharSequence fromFile(File file) {
		try {
			FileChannel in = new FileInputStream(file).getChannel();
			try {
				MappedByteBuffer mappedByteBuffer = in.map(FileChannel.MapMode.READ_ONLY, 0, (int)in.size());
				// ISO-8859-1 maps every byte to one character, so any file bytes decode without a
				// malformed-input error.
				return Charset.forName("8859_1").newDecoder().decode(mappedByteBuffer);
			} finally {
				in.close();
			}
		} catch (IOException ioe) {
			System.out.println(ioe);
			return null;
		}
	}

	public boolean isUseRegex() {
		return useRegex ;
	}
	
	public void setUseRegex(boolean useRegex ) {
		this.useRegex  = useRegex ;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}
	
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}
}
