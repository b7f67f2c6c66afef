package jutils;

import java.util.Timer;

import javax.swing.SwingUtilities;

/**
 * Runs a refresh on the Swing thread every period while started.
 */
public class RefreshScheduler {
	private static final Timer timer = new Timer("RefreshScheduler", true);

	private final Runnable refresh;
	private final long period;
	private TimerRefreshTask periodic;

	public RefreshScheduler(Runnable refresh, long period) {
		this.refresh = refresh;
		this.period = period;
	}

	public synchronized void start() {
		stop();
		periodic = new TimerRefreshTask(this);
		timer.schedule(periodic, period, period);
	}

	public synchronized void stop() {
		if (periodic != null) {
			periodic.cancel();
			periodic = null;
		}
	}

	static void refresh(RefreshScheduler scheduler) {
		SwingUtilities.invokeLater(scheduler.refresh);
	}
}
