package jutils;

import java.util.List;

/**
 * Joining and splitting text.
 */
public final class StringUtil {

	private StringUtil() {
	}

	/** The parts' texts joined with nothing between them; null parts are left out. */
	public static String concat(Object[] parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			if (part != null) {
				sb.append(part);
			}
		}
		return sb.toString();
	}

	/** Splits at any of the delimiter characters; empty pieces are dropped. */
	public static List<String> split(String text, String delimiters) {
		return ErrorLog.split(text, delimiters);
	}
}
