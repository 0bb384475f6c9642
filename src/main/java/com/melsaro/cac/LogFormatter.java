package com.melsaro.cac;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats each record as "<date> <time> <level>: <message>", followed by the stack trace when a
 * throwable is attached, otherwise by the line separator.
 */
public class LogFormatter extends Formatter {
	Date dat = new Date();
	private final static String format = "{0,date} {0,time}";
	private MessageFormat formatter;
	private Object args[] = new Object[1];

	// Line separator string.  This is the value of the line.separator
	// property at the moment that the LogFormatter was created.
	private String lineSeparator = System.getProperty("line.separator");

	/**
	 * Format the given LogRecord.
	 * @param record the log record to be formatted.
	 * @return a formatted log record
	 */
	public synchronized String format(LogRecord record) {
		// The method is synchronized because dat, args and formatter are shared between calls and
		// get overwritten here.
		StringBuffer sb = new StringBuffer();

		// Minimize memory allocations here.
		dat.setTime(record.getMillis());
		args[0] = dat;
		StringBuffer text = new StringBuffer();
		// The MessageFormat is created on first use and then reused for every later record.
		if (formatter == null) {
			formatter = new MessageFormat(format);
		}
		formatter.format(args, text, null);
		sb.append(text);
		sb.append(" ");

		String message = formatMessage(record);
		sb.append(record.getLevel().getLocalizedName());
		sb.append(": ");
		sb.append(message);
		// A stack trace printed through PrintWriter already ends with a line break, so no
		// separator is appended here.
		if (record.getThrown() != null) {
			sb.append(" ");

			StringWriter sw = new StringWriter();
			PrintWriter pw = new PrintWriter(sw);
			record.getThrown().printStackTrace(pw);
			pw.close();
			sb.append(sw.toString());
		} else {
			sb.append(lineSeparator);
		}
		return sb.toString();
	}
}
