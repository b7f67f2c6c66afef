package feature.event;

/**
 * A tab or tile that receives the events of its window.
 */
public interface PayloadEventListener extends PayloadHandler {
}
