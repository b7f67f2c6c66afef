package feature.event;

/**
 * An event seen as the data it carries to the panels that handle it.
 */
public interface Payload extends BaseEvent {
}
