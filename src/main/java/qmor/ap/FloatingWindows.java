package qmor.ap;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Finds the floating window that a component of a ticket or panel is shown in.
 */
public final class FloatingWindows {

    private FloatingWindows() {
    }

    /** The window of the component, or null while it is not in one. */
    public static Window findWindow(Component component) {
        return component == null ? null : SwingUtilities.getWindowAncestor(component);
    }
}
