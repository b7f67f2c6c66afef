package jutils.thread;

import java.util.TimerTask;

import obtator.jutils.thread.Scheduler;

/**
 * Runs tasks. As a queue policy it executes each drained item: a Runnable item is run. As the
 * timer task of a PeriodicAnimator, each tick moves the animation on the Swing thread.
 */
public class TaskRunner<T> extends TimerTask implements Policy<T> {
	private final PeriodicAnimator animator;

	public TaskRunner() {
		this.animator = null;
	}

	TaskRunner(PeriodicAnimator animator, Runnable unused) {
		this.animator = animator;
	}

	/** Runs the task on the Swing thread after the delay; the scheduler can cancel it. */
	public static Scheduler submit(int delay, Runnable task) {
		return Scheduler.schedule(delay, task);
	}

	/** A Runnable item is run; other items are left to subclasses. */
	public void execute(T item) {
		if (item instanceof Runnable) {
			((Runnable) item).run();
		}
	}

	@Override
	public void handle(T item) {
		execute(item);
	}

	/** The timer tick of the animator that this runner was made for. */
	@Override
	public void run() {
		if (animator != null) {
			PeriodicAnimator.runOnEdtFor(animator);
		}
	}
}
