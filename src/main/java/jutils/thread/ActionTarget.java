package jutils.thread;

/**
 * What a timer's ticks are forwarded to.
 */
public interface ActionTarget {

	/** Runs the target's task for one tick. */
	static void handleAction(ActionTarget target) {
		if (target instanceof TimerPacer) {
			TimerPacer.runTask((TimerPacer) target);
		}
	}
}
