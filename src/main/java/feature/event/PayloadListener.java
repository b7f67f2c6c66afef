package feature.event;

/**
 * A panel that receives the events of its window as payloads; it overrides either method.
 */
public interface PayloadListener extends PayloadHandler {

    @Override
    default void handlePayloadEvent(PayloadEvent event) {
        handlePayloadEvent((Payload) event);
    }

    /**
     * A listener that overrides neither method ignores the payload.
     */
    default void handlePayloadEvent(Payload payload) {
    }
}
