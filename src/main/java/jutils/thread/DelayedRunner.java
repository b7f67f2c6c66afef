package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * Runs the task a delay after it is triggered; triggers while it waits add nothing.
 */
public class DelayedRunner extends Scheduler {

	private DelayedRunner(Runnable task, int delay) {
		super(task, delay);
	}

	public static DelayedRunner create(int delay, Runnable task) {
		return new DelayedRunner(task, delay);
	}
}
