package jutils.pattern;

import jutils.ErrorLog;

/**
 * Tasks run when a batch of work does not finish in time.
 */
public final class PatternDecorator {
	/** Logs that the batch timed out. */
	public static final Runnable DEFAULT = () -> ErrorLog.warn("Batch of requests timed out");

	private PatternDecorator() {
	}
}
