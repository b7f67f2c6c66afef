package jutils.thread;

import javax.swing.Timer;

/**
 * An animation of a target, played at 30 frames a second from a start frame to an end frame:
 * onStart, then onProgress with the share done (0 to 1) on each frame, then onFinish. Everything
 * runs on the Swing thread.
 */
public abstract class AnimationTask<T> {
	private static final int FRAME_MILLIS = 1000 / 30;

	private final T target;
	private final int startFrame;
	private final int endFrame;
	private Timer timer;
	private int frame;

	protected AnimationTask(T target, int startFrame, int endFrame) {
		this.target = target;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

	public T getTarget() {
		return target;
	}

	public void start() {
		stop();
		frame = startFrame;
		onStart();
		timer = new Timer(FRAME_MILLIS, e -> tick());
		timer.start();
	}

	public void stop() {
		if (timer != null) {
			timer.stop();
			timer = null;
		}
	}

	public boolean isRunning() {
		return timer != null;
	}

	private void tick() {
		frame++;
		int frames = Math.max(1, endFrame - startFrame);
		double progress = Math.min(1.0, (frame - startFrame) / (double) frames);
		onProgress(progress);
		if (frame >= endFrame) {
			stop();
			onFinish();
		}
	}

	protected void onStart() {
	}

	protected abstract void onProgress(double progress);

	protected void onFinish() {
	}
}
