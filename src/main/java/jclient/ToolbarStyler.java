package jclient;

import java.awt.Component;
import java.awt.Container;

import javax.swing.AbstractButton;

/**
 * Styles the buttons of a toolbar: flat, without focus painting.
 */
public final class ToolbarStyler {
    private ToolbarStyler() {
    }

    public static void apply(Container toolbar) {
        for (Component c : toolbar.getComponents()) {
            if (c instanceof AbstractButton) {
                AbstractButton b = (AbstractButton) c;
                b.setFocusPainted(false);
                b.setBorderPainted(false);
                b.setRolloverEnabled(true);
            } else if (c instanceof Container) {
                apply((Container) c);
            }
        }
    }
}
