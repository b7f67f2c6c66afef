package jutils;

/**
 * Client-wide checks that report a misuse without stopping the caller.
 */
public final class ClientUtils {

	private ClientUtils() {
	}

	/** Logs the warning with the caller's stack, so that the misuse can be traced. */
	public static void warn(String message) {
		ErrorLog.report(message, true);
	}

	/** The text, or "" for null. */
	public static String nullToEmpty(String text) {
		return ErrorLog.nullToEmpty(text);
	}

	/** Shows the message over the component. */
	public static void showMessage(java.awt.Component parent, String message) {
		ErrorLog.showMessage(parent, message);
	}
}
