package jutils;

/**
 * Text and number checks, as ErrorLog makes them.
 */
public final class Utils {

	private Utils() {
	}

	public static boolean isEmpty(String s) {
		return ErrorLog.isEmpty(s);
	}

	public static boolean isNotEmpty(String s) {
		return ErrorLog.isNotEmpty(s);
	}

	public static boolean isBlank(String s) {
		return ErrorLog.isBlank(s);
	}

	public static boolean isNotBlank(String s) {
		return ErrorLog.isNotBlank(s);
	}

	public static boolean isValid(double d) {
		return ErrorLog.isValid(d);
	}

	public static String toHtml(String s) {
		return ErrorLog.toHtml(s);
	}

	public static void log(String msg) {
		ErrorLog.log(msg);
	}

	public static void warn(String msg) {
		ErrorLog.warn(msg);
	}
}
