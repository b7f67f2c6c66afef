package feature.event;

import java.awt.Component;

/**
 * Something that knows the component it comes from.
 */
public interface EventSource {

    /**
     * @return the component the object comes from, null if it has none
     */
    Component getComponent();
}
