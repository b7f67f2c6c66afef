package pelbetec.selection;

import java.awt.Component;
import java.awt.Window;

/**
 * Finds the window of a component.
 */
public final class WindowFinder
{
    private WindowFinder()
    {
    }

    public static Window find(Component component)
    {
        return SelectionLookup.find(component);
    }
}
