package jclient.popup;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import jcolumn.Column;

import pelbetec.selection.Context;

/**
 * Opens a popup with the given item when a column of the table is right-clicked; subclasses tell
 * which column a click is on.
 */
public abstract class ColumnPopup extends MouseAdapter {
    private final JTable m_table;
    private final JMenuItem m_item;
    private final Context m_context;

    protected ColumnPopup(JTable table, JMenuItem item, Context context) {
        m_table = table;
        m_item = item;
        m_context = context;
    }

    /** The column that the click is on, or null. */
    protected abstract Column findColumn(MouseEvent event);

    /** The column near the click when it is on none, or null. */
    protected abstract Column findSecondaryColumn(MouseEvent event);

    public Context getContext() {
        return m_context;
    }

    @Override
    public void mousePressed(MouseEvent event) {
        showPopup(event);
    }

    @Override
    public void mouseReleased(MouseEvent event) {
        showPopup(event);
    }

    private void showPopup(MouseEvent event) {
        if (!event.isPopupTrigger()) {
            return;
        }
        Column column = findColumn(event);
        if (column == null) {
            column = findSecondaryColumn(event);
        }
        if (column != null) {
            JPopupMenu menu = new JPopupMenu();
            menu.add(m_item);
            menu.show(event.getComponent() != null ? event.getComponent() : m_table, event.getX(), event.getY());
        }
    }
}
