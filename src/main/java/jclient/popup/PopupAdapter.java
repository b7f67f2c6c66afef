package jclient.popup;

import java.awt.Point;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import jclient.CustomTable;

/**
 * Shows the popup of a table: the given menu, or else a menu of the given actions.
 */
public class PopupAdapter {
    private final CustomTable m_table;
    private final List<? extends Action> m_actions;
    private Supplier<? extends JPopupMenu> m_factory;
    private JPopupMenu m_menu;

    /**
     * @param menu the popup to show, or null to build one from the actions
     * @param actions the actions of the popup when no menu is given; null or empty for none
     */
    public PopupAdapter(CustomTable table, JPopupMenu menu, List<? extends Action> actions) {
        m_table = table;
        m_menu = menu;
        m_actions = actions;
    }

    /**
     * @param factory makes the popup when the table first shows it; it may make none
     */
    public PopupAdapter(CustomTable table, Supplier<? extends JPopupMenu> factory) {
        this(table, null, null);
        m_factory = factory;
    }

    /** Shows the popup of the row at the point. */
    public void show(int row, Point point) {
        if (m_factory != null) {
            m_menu = m_factory.get();
            m_factory = null;
        }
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
