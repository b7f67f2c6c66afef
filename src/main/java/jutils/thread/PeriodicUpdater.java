package jutils.thread;

import java.util.Timer;

/**
 * Updates its target at a fixed period from a timer thread, between start and stop.
 */
public class PeriodicUpdater {
	/** What the policy updates; the argument is the change since the last update (0: none). */
	public interface Target {
		void update(int change);
	}

	private static final Timer timer = new Timer("ColumnPolicy", true);

	private final Target target;
	private final long period;
	private TimerTaskRunner task;

	public PeriodicUpdater(Target target, long period) {
		this.target = target;
		this.period = period;
	}

	public synchronized void start() {
		stop();
		task = new TimerTaskRunner(this);
		timer.schedule(task, period, period);
	}

	public synchronized void stop() {
		if (task != null) {
			task.cancel();
			task = null;
		}
	}

	static Target targetOf(PeriodicUpdater policy) {
		return policy.target;
	}
}
