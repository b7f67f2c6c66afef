package jclient;

import java.awt.Component;

/**
 * A cell that holds a value and shows it in a component.
 */
public interface ValueCell {
    double getValue();

    void setComponent(Component component);
}
