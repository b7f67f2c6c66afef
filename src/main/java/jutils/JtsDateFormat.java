package jutils;

import java.text.SimpleDateFormat;

/**
 * A date format of a pattern, in the user's language.
 */
public class JtsDateFormat extends SimpleDateFormat {
	private static final long serialVersionUID = 1L;

	public JtsDateFormat(String pattern) {
		super(pattern);
	}
}
