package veldaren.wintab;

/**
 * Callback receiving a {@link ModelEvent}. Implementations override one of the methods below,
 * each of which passes the event on to the next, so that the event reaches the overridden one
 * whichever of them the source calls.
 */
public interface WintabCallback {

	/**
	 * Called with each model event.
	 */
	default void onEvent(ModelEvent event) {
		onModelEvent(event);
	}

	default void onModelEvent(ModelEvent event) {
		onStatusEvent(event);
	}

	default void onStatusEvent(ModelEvent event) {
		handleEvent(event);
	}

	default void handleEvent(ModelEvent event) {
		onChange(event);
	}

	default void onChange(ModelEvent event) {
		onEvent(event);
	}
}
