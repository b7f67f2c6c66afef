package pelbetec.selection;

import java.awt.Component;

import belvalio.WindowGroup;

/**
 * The window group that a window opened from a selection joins.
 */
public class SelectionTarget extends SelectionScope
{
    public SelectionTarget(WindowGroup group)
    {
        super(group);
    }

    /**
     * @return the target of the window group of the component's window
     */
    public static SelectionTarget forComponent(Component component)
    {
        return new SelectionTarget(WindowGroup.forComponent(component));
    }
}
