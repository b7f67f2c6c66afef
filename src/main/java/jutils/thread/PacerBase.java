package jutils.thread;

import java.util.Timer;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

import jutils.async.NamedTimer;

/**
 * Pacer whose ticks come from a java.util.Timer and whose task runs on the Swing thread. Ticks
 * queued before stop are skipped.
 */
public abstract class PacerBase implements Pacer {
	private static Timer defaultTimer;
	private final Runnable task;
	private final int delay;
	private TimerTask tick;
	private volatile boolean running = false;
	private volatile int generation;

	protected PacerBase(Runnable task, int delay) {
		this.task = task;
		this.delay = delay;
	}

	/** The timer that paces this pacer; subclasses may share one. */
	protected Timer createTimer() {
		return defaultTimer();
	}

	protected static synchronized Timer defaultTimer() {
		if (defaultTimer == null) {
			defaultTimer = new NamedTimer("UIThreadPacer");
		}
		return defaultTimer;
	}

	@Override
	public synchronized void start() {
		stop();
		running = true;
		final int gen = ++generation;
		final PacerRunnable runnable = new PacerRunnable(this);
		tick = new TimerTask() {
			@Override
			public void run() {
				SwingUtilities.invokeLater(new Runnable() {
					@Override
					public void run() {
						if (generation == gen) {
							runnable.run();
						}
					}
				});
			}
		};
		createTimer().schedule(tick, delay, delay);
	}

	@Override
	public synchronized void stop() {
		running = false;
		if (tick != null) {
			tick.cancel();
			tick = null;
		}
	}

	static void fireTask(PacerBase pacer) {
		if (pacer.running) {
			pacer.task.run();
		}
	}
}
