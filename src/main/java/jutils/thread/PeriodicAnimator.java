/*
 * Runs a Runnable repeatedly at a fixed rate on one timer thread, which is shared by every
 * animator and created lazily. start() cancels any earlier task and then schedules a fresh
 * TaskRunner, using the period as both the first delay and the interval. Each tick goes through
 * runOnEdt, which posts an AnimationTick to the Swing event thread, and that tick calls runAction.
 * The running flag is read under the instance lock at both stages, so a tick queued before stop()
 * does nothing.
 */
package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;
import jutils.async.NamedTimer;

public class PeriodicAnimator {

	/**
	 * One Timer serves every animator; it is created on the first start().
	 */
	private static Timer timer;
	private final Runnable action;
	private final long periodMs;
	private TimerTask task;

	private volatile boolean running = false;

	private static synchronized Timer getTimer() {
		if (timer == null) {
			timer = new NamedTimer(
					"ThreadAnimationHandler");
		}
		return timer;
	}

	public PeriodicAnimator(Runnable action, int periodMs) {
		this.action = action;
		this.periodMs = periodMs;
		// Creating a task here lets stop() call cancel before any start() without a null check.
		this.task = new TaskRunner(this, null);
	}

	public void start() {
		// Stopping first keeps a restart from leaving two tasks scheduled at once.
		stop();
		synchronized (this) {
			running = true;
		}
		// A new task is needed each time, because a TimerTask that was cancelled cannot be
		// scheduled again.
		this.task = new TaskRunner(this, null);
		try {
			getTimer().scheduleAtFixedRate(task, periodMs, periodMs);
		} catch (Exception e) {
			// Scheduling failures are logged instead of thrown, so the animator stays
			// stopped-looking but running is true.
			ErrorLog.report(e);
		}
	}

	public void stop() {
		synchronized (this) {
			running = false;
		}
		task.cancel();
	}

	private void runOnEdt() {
		synchronized (this) {
			if (!running) {
				return;
			}
		}
		SwingUtilities.invokeLater(new AnimationTick(this));
	}

	private void runAction() {
		synchronized (this) {
			if (!running) {
				return;
			}
		}
		this.action.run();
	}

	static void runActionFor(PeriodicAnimator target) {
		target.runAction();
	}

	static void runOnEdtFor(PeriodicAnimator target) {
		target.runOnEdt();
	}
}
