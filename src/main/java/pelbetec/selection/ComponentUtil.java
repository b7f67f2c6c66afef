package pelbetec.selection;

import java.awt.Component;

import javax.swing.SwingUtilities;

/**
 * Finds the selection context of components.
 */
public final class ComponentUtil
{
    private ComponentUtil()
    {
    }

    /**
     * @return the context of the selection source that holds the component, UNKNOWN without one
     */
    public static Context getContext(Component component)
    {
        SelectionSource source = component instanceof SelectionSource ? (SelectionSource)component
            : (SelectionSource)SwingUtilities.getAncestorOfClass(SelectionSource.class, component);
        return source == null ? Context.UNKNOWN : SelectionFactory.create(source, null).getContext();
    }
}
