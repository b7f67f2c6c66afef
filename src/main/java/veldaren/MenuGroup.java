package veldaren;

import javax.swing.JMenu;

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
}
