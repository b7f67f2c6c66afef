package jutils;

import java.text.SimpleDateFormat;

/**
 * A date format of a pattern, in the user's language.
 */
public class LocalizedDateFormat extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	public LocalizedDateFormat(String pattern) {
		super(pattern);
	}
}
