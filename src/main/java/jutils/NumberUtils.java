package jutils;

/**
 * Numbers from text; text that is not a number gives the unset value (MAX_VALUE).
 */
public final class NumberUtils {

	private NumberUtils() {
	}

	public static int toInt(String text) {
		return ErrorLog.parseInt(text);
	}

	public static double parseDouble(String text) {
		return ErrorLog.parseDouble(text);
	}
}
