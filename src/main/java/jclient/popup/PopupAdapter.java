package jclient.popup;

import java.awt.Point;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import jclient.CustomTable;

/**
 * Shows the popup of a table: the given menu, or else a menu of the given actions.
 */
public class PopupAdapter {
    private final CustomTable m_table;
    private final JPopupMenu m_menu;
    private final List<? extends Action> m_actions;

    /**
     * @param menu the popup to show, or null to build one from the actions
     * @param actions the actions of the popup when no menu is given; null or empty for none
     */
    public PopupAdapter(CustomTable table, JPopupMenu menu, List<? extends Action> actions) {
        m_table = table;
        m_menu = menu;
        m_actions = actions;
    }

    /** Shows the popup of the row at the point. */
    public void show(int row, Point point) {
        JPopupMenu menu = m_menu;
        if (menu == null) {
            if (m_actions == null || m_actions.isEmpty()) {
                return;
            }
            menu = new JPopupMenu();
            for (Action action : m_actions) {
                menu.add(action);
            }
        }
        menu.show(m_table, point.x, point.y);
    }
}
