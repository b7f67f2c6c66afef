package veldaren.wintab;

/**
 * Callback receiving a {@link ModelEvent}.
 *
 */
public interface WintabCallback {

	/**
	 * Called with each model event.
	 */
	void onEvent(ModelEvent event);
}
