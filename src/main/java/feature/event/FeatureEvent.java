package feature.event;

/**
 * An event that one feature window sends to the others.
 */
public interface FeatureEvent extends BaseEvent {
}
