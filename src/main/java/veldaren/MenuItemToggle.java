package veldaren;

import javax.swing.JMenuItem;

/**
 * A menu item whose check mark follows a condition.
 */
public abstract class MenuItemToggle extends MenuItemTracker
{
    public MenuItemToggle(JMenuItem item)
    {
        super(item);
    }

    public abstract boolean isChecked();

    @Override
    protected void update()
    {
        super.update();
        getItem().setSelected(isChecked());
    }
}
