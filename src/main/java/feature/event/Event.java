package feature.event;

/**
 * An event posted through {@link EventPublisher}; its component decides which windows receive
 * it.
 */
public interface Event extends BaseEvent {
}
