package jutils;

/**
 * Parsing numbers from text.
 */
public final class Numbers {

	private Numbers() {
	}

	/** The number in the text; empty or bad text gives Double.MAX_VALUE (not set). */
	public static double parseDouble(String s) {
		return ErrorLog.parseDouble(s);
	}
}
