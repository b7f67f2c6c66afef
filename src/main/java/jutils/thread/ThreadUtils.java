package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * Shortcuts to the schedulers.
 */
public final class ThreadUtils {

	private ThreadUtils() {
	}

	/** A scheduler whose triggers within the delay share one run. */
	public static Scheduler throttle(int delay, Runnable task) {
		return Throttler.create(delay, task);
	}

	/** Runs the task on the Swing thread after the delay; the returned scheduler can cancel it. */
	public static Scheduler schedule(int delay, Runnable task) {
		return Scheduler.schedule(delay, task);
	}

	public static void runLater(int delay, Runnable task) {
		Scheduler.schedule(delay, task);
	}
}
