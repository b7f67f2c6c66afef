package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * Factory of throttling schedulers that can be switched off.
 */
public final class Throttle {

	private Throttle() {
	}

	/** Triggers within the delay share one run of the task. */
	public static Switchable create(int delay, Runnable task) {
		return Throttler.create(delay, task);
	}

	/** As create, as a Scheduler. */
	public static Scheduler scheduler(int delay, Runnable task) {
		return Throttler.create(delay, task);
	}
}
