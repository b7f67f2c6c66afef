package jclient.popup;

import java.awt.Component;

import javax.swing.JMenu;

import jclient.CustomTable;

import jcolumn.Column;

import trader.common.tag.ActionTag;

/**
 * A submenu of a column's sort menu for one kind of order; its sort items are brought up to date
 * with it.
 */
public class SortSubMenu extends JMenu implements SortItem {
    private static final long serialVersionUID = 1L;

    private final SortType m_type;

    public SortSubMenu(ActionTag tag, SortType type) {
        super(tag.getLabel());
        m_type = type;
    }

    @Override
    public void update(CustomTable table, Column column) {
        setEnabled(column != null && !m_type.deactivate());
        for (Component item : getMenuComponents()) {
            if (item instanceof SortItem) {
                ((SortItem) item).update(table, column);
            }
        }
    }
}
