package veldaren;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import ji18n.Language;

/**
 * A popup menu of one action.
 */
public class ActionPopupMenu extends JPopupMenu
{
    /**
     * Makes the menu: its item shows the text of the key and performs the action; a checked
     * item is a check box item that is ticked.
     */
    public static ActionPopupMenu create(String textKey, boolean checked, Action action)
    {
        ActionPopupMenu menu = new ActionPopupMenu();
        JMenuItem item = checked ? new JCheckBoxMenuItem(action) : new JMenuItem(action);
        item.setText(Language.get(textKey));
        item.setSelected(checked);
        menu.add(item);
        return menu;
    }
}
