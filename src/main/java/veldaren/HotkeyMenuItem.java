package veldaren;

import javax.swing.Action;
import javax.swing.JMenuItem;

/**
 * The menu item of a hotkey action. Its action command names the class of the action, which is
 * how the hotkey manager finds the hotkey of the item.
 */
public class HotkeyMenuItem extends JMenuItem
{
    public HotkeyMenuItem(Action action, Object hotkeyManager, Class<?> actionClass)
    {
        super(action);
        setActionCommand(actionClass.getName());
    }
}
