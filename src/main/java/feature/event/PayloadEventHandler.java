package feature.event;

/**
 * A tile panel that receives the events of its window.
 */
public interface PayloadEventHandler extends PayloadHandler {
}
