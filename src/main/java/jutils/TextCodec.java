package jutils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * A date format of a fixed pattern, for reading and writing dates as text.
 */
public class TextCodec extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	public TextCodec() {
	}

	public TextCodec(String pattern) {
		super(pattern);
	}

	public TextCodec(String pattern, Locale locale) {
		super(pattern, locale);
	}
}
