package feature.event;

/**
 * A window or panel that receives the events delivered to its window.
 */
public interface PayloadHandler {

    void handlePayloadEvent(PayloadEvent event);
}
