package jutils.thread;

import javax.swing.Timer;

/**
 * Animates a target over a number of frames on the Swing thread, forward (progress 0 to 1) or in
 * reverse (1 to 0): onStart, then onProgress on each frame, then onFinish. When shouldAnimate
 * says no, the animation goes straight to its last frame.
 */
public abstract class Animator<T> {
	private final T target;
	private final int frames;
	private final Timer timer;
	private int frame;
	private boolean reversed;

	protected Animator(T target, int frames, int frameMillis) {
		this.target = target;
		this.frames = Math.max(1, frames);
		this.timer = new Timer(frameMillis, e -> tick());
	}

	public T getTarget() {
		return target;
	}

	public boolean isReversed() {
		return reversed;
	}

	public boolean isStopped() {
		return !timer.isRunning();
	}

	public void start() {
		play(false);
	}

	public void startReverse() {
		play(true);
	}

	private void play(boolean reverse) {
		timer.stop();
		reversed = reverse;
		frame = shouldAnimate() ? 0 : frames - 1;
		onStart();
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	/** Stops for good: the animation is not started again. */
	public void dispose() {
		timer.stop();
		for (java.awt.event.ActionListener l : timer.getActionListeners()) {
			timer.removeActionListener(l);
		}
	}

	private void tick() {
		frame++;
		double ratio = Math.min(1.0, frame / (double) frames);
		onProgress(reversed ? 1.0 - ratio : ratio);
		if (frame >= frames) {
			timer.stop();
			onFinish();
		}
	}

	/** False to skip the frames in between, e.g. while the window is not active. */
	protected boolean shouldAnimate() {
		return true;
	}

	protected void onStart() {
	}

	protected abstract void onProgress(double progress);

	protected void onFinish() {
	}
}
