package jutils.thread;

import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Shows the time left (or passed) of a timed action in a progress bar, in steps, and runs
 * onFinish when the time is up. Nothing shows before the threshold has passed.
 */
public class OrderAction {
	private final JProgressBar progressBar;
	private final long totalMillis;
	private final int stepMillis;
	private final long threshold;
	private final boolean reversed;
	private final Runnable onFinish;
	private final Timer timer;
	private long startTime;

	public OrderAction(JProgressBar progressBar, long totalMillis, int stepMillis, long threshold, boolean reversed,
			Runnable onFinish) {
		this.progressBar = progressBar;
		this.totalMillis = totalMillis;
		this.stepMillis = Math.max(1, stepMillis);
		this.threshold = threshold;
		this.reversed = reversed;
		this.onFinish = onFinish;
		this.timer = new Timer(this.stepMillis, new ProgressUpdater(this));
		progressBar.setMaximum(getMaxSteps(this));
		progressBar.setStringPainted(true);
	}

	public void start() {
		startTime = System.currentTimeMillis();
		timer.start();
	}

	/** Stops the updates. */
	public void finish() {
		timer.stop();
	}

	/** The time as m:ss. */
	public String formatElapsed(long millis) {
		long shown = reversed ? Math.max(0, totalMillis - millis) : millis;
		long seconds = shown / 1000;
		return String.format("%d:%02d", seconds / 60, seconds % 60);
	}

	static long getStartTime(OrderAction a) {
		return a.startTime;
	}

	static long getThreshold(OrderAction a) {
		return a.threshold;
	}

	static boolean isReversed(OrderAction a) {
		return a.reversed;
	}

	static long getTotalMillis(OrderAction a) {
		return a.totalMillis;
	}

	static int getStepMillis(OrderAction a) {
		return a.stepMillis;
	}

	static int getMaxSteps(OrderAction a) {
		return (int) (a.totalMillis / a.stepMillis);
	}

	static JProgressBar getProgressBar(OrderAction a) {
		return a.progressBar;
	}

	static Runnable getOnFinish(OrderAction a) {
		return a.onFinish;
	}
}
