package jclient;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Colours a component and everything in it.
 */
public final class ComponentColors {
    private ComponentColors() {
    }

    /** Sets the background of the component and of all components inside it. */
    public static void applyBackground(Component component, Color color) {
        component.setBackground(color);
        if (component instanceof JComponent) {
            ((JComponent) component).setOpaque(true);
        }
        if (component instanceof Container) {
            for (Component child : ((Container) component).getComponents()) {
                applyBackground(child, color);
            }
        }
    }
}
