package jutils;

/**
 * Reports an error with its stack to the log.
 */
public final class ErrorReporter {

	private ErrorReporter() {
	}

	public static void report(Throwable e) {
		ErrorLog.report(e);
	}
}
