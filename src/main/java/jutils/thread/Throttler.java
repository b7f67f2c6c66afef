package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * Runs the task at most once a delay: triggers while a run is pending join that run.
 */
public class Throttler extends Scheduler {

	private Throttler(Runnable task, int delay) {
		super(task, delay);
	}

	public static Throttler create(int delay, Runnable task) {
		return new Throttler(task, delay);
	}
}
