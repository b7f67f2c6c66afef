package elradex;

/**
 * An observer notified when a step is done.
 */
public interface StepListener {
	/**
	 * Called when a step is done; DividendChecker clears its reference after the first call.
	 */
	void onStepDone();
}
