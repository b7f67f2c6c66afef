package pelbetec.selection;

import java.awt.Component;

import belvalio.WindowGroup;

/**
 * The window group that a window opened from a selection joins.
 */
public interface SelectionTarget
{
    WindowGroup getWindowGroup();

    default int getGroupId()
    {
        return getWindowGroup().getId();
    }

    /**
     * @return the target of the window group of the component's window
     */
    public static SelectionTarget forComponent(Component component)
    {
        return new SelectionScope(WindowGroup.forComponent(component));
    }
}
