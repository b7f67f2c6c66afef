package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * A task that runs on the Swing thread a delay after schedule; schedule while it waits adds
 * nothing, cancel drops the pending run.
 */
public class DelayedTask extends Scheduler {

	private DelayedTask(Runnable task, int delay) {
		super(task, delay);
	}

	public static DelayedTask create(int delay, Runnable task) {
		return new DelayedTask(task, delay);
	}
}
