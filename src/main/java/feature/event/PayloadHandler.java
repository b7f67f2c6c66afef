package feature.event;

/**
 * A window or panel that receives the events delivered to its window.
 */
public interface PayloadHandler {

    void handlePayloadEvent(PayloadEvent event);

    /**
     * Passes on the events that carry a payload; the others are not for handlers.
     */
    default void handlePayloadEvent(Event event) {
        if (event instanceof PayloadEvent) {
            handlePayloadEvent((PayloadEvent) event);
        }
    }
}
