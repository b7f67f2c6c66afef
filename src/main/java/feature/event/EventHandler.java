package feature.event;

/**
 * Delivers an event to the windows it is meant for.
 */
public interface EventHandler {

    /** Drops every event. */
    EventHandler IGNORE = new IgnoredEventHandler();

    void handle(Event event);
}
