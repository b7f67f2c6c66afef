package jutils.thread;

import java.awt.Component;

/**
 * Animates a component over a number of frames, forward (0 to 1) or backward (1 to 0), on the
 * Swing thread: onStart, onFrame with the position on each frame, onFinish.
 */
public abstract class ComponentAnimator<T extends Component> extends Animator<T> {

	protected ComponentAnimator(T component, int frames, int frameMillis) {
		super(component, frames, frameMillis);
	}

	public T getComponent() {
		return getTarget();
	}

	public void playForward() {
		start();
	}

	public void playBackward() {
		startReverse();
	}

	@Override
	protected final void onProgress(double ratio) {
		onFrame(ratio);
	}

	protected abstract void onFrame(double ratio);
}
