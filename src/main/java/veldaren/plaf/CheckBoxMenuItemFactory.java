package veldaren.plaf;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import trader.common.tag.ActionTag;

/**
 * Makes a check box menu item named by a tag. The item's action command tells which of two
 * sides it selects: "true" for the right one.
 */
public class CheckBoxMenuItemFactory
{
    private final ActionTag m_tag;
    private final boolean m_right;

    public CheckBoxMenuItemFactory(ActionTag tag, boolean right)
    {
        m_tag = tag;
        m_right = right;
    }

    public JMenuItem toCheckBoxItem()
    {
        JCheckBoxMenuItem item = new JCheckBoxMenuItem(m_tag.getText());
        item.setName(m_tag.getKey());
        item.setActionCommand(Boolean.toString(m_right));
        return item;
    }
}
