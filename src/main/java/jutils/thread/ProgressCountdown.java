package jutils.thread;

import javax.swing.JProgressBar;
import javax.swing.Timer;

/**
 * Shows the time left (or passed) of a timed action in a progress bar, in steps, and runs
 * onFinish when the time is up. Nothing shows before the threshold has passed.
 */
public class ProgressCountdown {
	private final JProgressBar progressBar;
	private final long totalMillis;
	private final int stepMillis;
	private final long threshold;
	private final boolean reversed;
	private final Runnable onFinish;
	private final Timer timer;
	private long startTime;

	public ProgressCountdown(JProgressBar progressBar, long totalMillis, int stepMillis, long threshold, boolean reversed,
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

	static long getStartTime(ProgressCountdown a) {
		return a.startTime;
	}

	static long getThreshold(ProgressCountdown a) {
		return a.threshold;
	}

	static boolean isReversed(ProgressCountdown a) {
		return a.reversed;
	}

	static long getTotalMillis(ProgressCountdown a) {
		return a.totalMillis;
	}

	static int getStepMillis(ProgressCountdown a) {
		return a.stepMillis;
	}

	static int getMaxSteps(ProgressCountdown a) {
		return (int) (a.totalMillis / a.stepMillis);
	}

	static JProgressBar getProgressBar(ProgressCountdown a) {
		return a.progressBar;
	}

	static Runnable getOnFinish(ProgressCountdown a) {
		return a.onFinish;
	}
}
