package veldaren;

import java.awt.Component;

import javax.swing.JMenu;
import javax.swing.JSeparator;

import trader.common.tag.ActionTag;

/**
 * A menu of a menu bar or popup, named by a tag or a text.
 */
public class MenuGroup extends JMenu
{
    public MenuGroup()
    {
    }

    public MenuGroup(String text)
    {
        super(text);
    }

    public MenuGroup(ActionTag tag)
    {
        super(tag.getText());
    }

    /**
     * Ends the building of the menu: separators at its ends or next to each other go, and the
     * menu is enabled only when it holds items.
     */
    public void complete()
    {
        boolean lastWasSeparator = true;
        for (int i = 0; i < getMenuComponentCount(); i++) {
            Component c = getMenuComponent(i);
            boolean separator = c instanceof JSeparator;
            if (separator && lastWasSeparator) {
                remove(i--);
                continue;
            }
            lastWasSeparator = separator;
        }
        int n = getMenuComponentCount();
        if (n > 0 && getMenuComponent(n - 1) instanceof JSeparator)
            remove(n - 1);
        setEnabled(getMenuComponentCount() > 0);
    }
}
