package veldaren;

import javax.swing.JMenuItem;

/**
 * A menu item that is enabled only while its condition holds.
 */
public abstract class ConditionalMenuItem extends MenuItemTracker
{
    public ConditionalMenuItem(JMenuItem item)
    {
        super(item);
    }

    public abstract boolean isActive();

    @Override
    public boolean isEnabled()
    {
        return isActive();
    }
}
