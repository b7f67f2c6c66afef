package jutils.thread;

import obtator.jutils.thread.Scheduler;

/**
 * Runs the task once the triggers have stopped for the whole delay: each trigger starts the delay
 * again.
 */
public class Debouncer extends Scheduler {

	private Debouncer(Runnable task, int delay) {
		super(task, delay);
	}

	public static Debouncer create(int delay, Runnable task) {
		return new Debouncer(task, delay);
	}

	@Override
	public void trigger() {
		start();
	}
}
