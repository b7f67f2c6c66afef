package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Finds the window that a selection in a component belongs to.
 */
public final class SelectionLookup
{
    private SelectionLookup()
    {
    }

    /**
     * @return the window that holds the component, or the component itself if it is a window
     */
    public static Window find(Component component)
    {
        return component instanceof Window ? (Window)component : SwingUtilities.getWindowAncestor(component);
    }
}
