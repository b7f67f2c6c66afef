package feature.event;

/**
 * An event that the event dispatch delivers to the payload handlers of the windows.
 */
public interface PayloadEvent extends Event, Payload, FeatureEvent {
}
