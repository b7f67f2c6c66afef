package feature.event;

import java.awt.Component;

/**
 * Basic {@link Event} abstraction providing essential {@link Component} source tagging.
 */
public class SourcedEvent implements PayloadEvent {

    /**
     * May be null. EventPublisher.post only warns about a missing source and still queues the
     * event.
     */
    private final Component component;

    @Override
    public Component getComponent() {
        return component;
    }

    /**
     * Create a new event with the provided source component.
     *
     * @param component the widget that originated this event
     */
    public SourcedEvent(final Component component) {
        this.component = component;
    }
}
