package veldaren;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * A menu item that carries properties for the menu that shows it, such as the tool tip of an
 * unavailable action.
 */
public class PropertyMenuItem extends JMenuItem
{
    public PropertyMenuItem(String text, Icon icon)
    {
        super(text, icon);
    }

    public void putProperty(Object key, Object value)
    {
        putClientProperty(key, value);
    }
}
