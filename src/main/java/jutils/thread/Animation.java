package jutils.thread;

/**
 * A short animation of a target (a third of a second at 30 frames a second): onProgress on each
 * frame, then onDone.
 */
public abstract class Animation<T> extends AnimationTask<T> {
	private static final int FRAMES = 10;

	protected Animation(T target) {
		super(target, 0, FRAMES);
	}

	@Override
	protected final void onFinish() {
		onDone();
	}

	/** Called on the Swing thread after the last frame. */
	protected void onDone() {
	}
}
