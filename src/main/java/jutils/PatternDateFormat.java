package jutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A date format of a fixed pattern, for reading and writing dates as text.
 */
public class PatternDateFormat extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	public PatternDateFormat() {
	}

	public PatternDateFormat(String pattern) {
		super(pattern);
	}

	public PatternDateFormat(String pattern, Locale locale) {
		super(pattern, locale);
	}
}
