package jutils.thread;

/**
 * An animation of a target, played at 30 frames a second from a start frame to an end frame:
 * onStart, then onProgress with the share done (0 to 1) on each frame, then onFinish. Everything
 * runs on the Swing thread.
 */
public abstract class AnimationTask<T> extends Animator<T> {
	private static final int FRAME_MILLIS = 1000 / 30;

	protected AnimationTask(T target, int startFrame, int endFrame) {
		super(target, endFrame - startFrame, FRAME_MILLIS);
	}
}
