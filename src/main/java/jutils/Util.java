package jutils;

import java.util.List;

/**
 * Shortcuts to the helpers of ErrorLog, and the switches of the test automation.
 */
public final class Util {

	private Util() {
	}

	public static boolean areEqual(Object a, Object b) {
		return ErrorLog.areEqual(a, b);
	}

	public static boolean equal(Object a, Object b) {
		return ErrorLog.areEqual(a, b);
	}

	public static boolean isNull(Object o) {
		return o == null;
	}

	public static boolean isNotEmpty(String s) {
		return ErrorLog.isNotEmpty(s);
	}

	public static boolean hasValue(double d) {
		return ErrorLog.isValid(d);
	}

	public static boolean isPositive(double d) {
		return ErrorLog.isPositive(d);
	}

	/** Zero, or too close to zero to show. */
	public static boolean isZero(double d) {
		return Math.abs(d) < 1e-9;
	}

	@SafeVarargs
	public static <T> List<T> toList(T... values) {
		return ErrorLog.listOf(values);
	}

	public static void log(String msg) {
		ErrorLog.log(msg);
	}

	public static void warn(String msg) {
		ErrorLog.warn(msg);
	}

	public static void error(String msg, Throwable t) {
		ErrorLog.error(msg, t);
	}

	public static void runLater(Runnable r) {
		ErrorLog.invokeLater(r);
	}

	public static void runDeferred(Runnable r) {
		ErrorLog.invokeDeferred(r);
	}

	/** Set with -Dautomation=true when a test robot drives the client. */
	public static boolean isAutomationEnabled() {
		return Boolean.getBoolean("automation");
	}

	/** Tables get names for the test robot, with -Dautomation.tables=true. */
	public static boolean isTableNamingEnabled() {
		return isAutomationEnabled() || Boolean.getBoolean("automation.tables");
	}
}
