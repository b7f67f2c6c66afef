package jutils.thread;

import java.awt.Component;

import javax.swing.Timer;

/**
 * Animates a component over a number of frames, forward (0 to 1) or backward (1 to 0), on the
 * Swing thread: onStart, onFrame with the position on each frame, onFinish.
 */
public abstract class ComponentAnimator<T extends Component> {
	private final T component;
	private final int frames;
	private final Timer timer;
	private int frame;
	private boolean reversed;

	protected ComponentAnimator(T component, int frames, int frameMillis) {
		this.component = component;
		this.frames = Math.max(1, frames);
		this.timer = new Timer(frameMillis, e -> tick());
	}

	public T getComponent() {
		return component;
	}

	public boolean isReversed() {
		return reversed;
	}

	public boolean isStopped() {
		return !timer.isRunning();
	}

	public void playForward() {
		play(false);
	}

	public void playBackward() {
		play(true);
	}

	private void play(boolean backward) {
		timer.stop();
		reversed = backward;
		frame = 0;
		onStart();
		timer.start();
	}

	public void stop() {
		timer.stop();
	}

	private void tick() {
		frame++;
		double ratio = Math.min(1.0, frame / (double) frames);
		onFrame(reversed ? 1.0 - ratio : ratio);
		if (frame >= frames) {
			timer.stop();
			onFinish();
		}
	}

	protected void onStart() {
	}

	protected abstract void onFrame(double ratio);

	protected void onFinish() {
	}
}
