package jutils;

import java.awt.Component;

/**
 * Logging and error messages of the application's actions.
 */
public final class AppUtil {

	private AppUtil() {
	}

	public static void log(String msg) {
		ErrorLog.log(msg);
	}

	public static void warn(String msg) {
		ErrorLog.warn(msg);
	}

	public static void logException(Throwable t) {
		ErrorLog.logException(t);
	}

	public static void showError(Component parent, String msg) {
		ErrorLog.showError(parent, msg);
	}
}
