package jutils.thread;

import javax.swing.Timer;

/**
 * This is a Pacer implementation that runs a task periodically. It uses Swing Timer to pace the execution.
 * The task should not be cpu bound as it runs on UI thread.
 */
public class TimerPacer implements Pacer {
	private final Runnable task;
	private final Timer timer;
	private volatile boolean running = false;
	
	public TimerPacer(final Runnable task, final int delayMs) {
		this.task = task;
		this.timer = new Timer(delayMs, new ActionForwarder(this));
		this.timer.setRepeats(true);
	}

	@Override
	public void start() {
		// Stopping first turns start into a restart from a full delay.
		stop();
		synchronized(this) {
			running = true;
		}
		timer.start();
	}

	@Override
	public void stop() {
		synchronized(this) {
			running = false;
		}
		timer.stop();
	}
	
	private void fireTask() {
		// The flag check skips ticks that were already queued when stop was called.
		synchronized(this) {
			if (! running) {
				return;
			}
		}
		// The task runs outside the lock, so stop is not blocked while it runs.
		this.task.run();
	}
	
	// called by ActionForwarder on each timer tick
	static void runTask(TimerPacer p) {
		p.fireTask();
	}
	
}
