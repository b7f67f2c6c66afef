package jclient.popup;

import java.awt.Component;
import java.awt.Point;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Quote;

import pelbetec.selection.Context;

/**
 * The popup of an order row: it removes the order of the row from the session's orders.
 */
public class OrderPopupMenu extends JPopupMenu {
    private static final long serialVersionUID = 1L;

    private final JMenuItem m_remove = new JMenuItem("Remove Order");
    private Quote m_order;

    /** Adds the items. */
    public void init() {
        m_remove.addActionListener(e -> {
            if (m_order != null) {
                AppContext.getInstance().getOrders().remove(m_order);
            }
        });
        add(m_remove);
    }

    /**
     * Shows the popup for the order of the row.
     * @param context the page context of the table
     * @param selection the selection that was current when the popup was asked for
     */
    public void show(Component invoker, Quote order, Point point, ClientContext row, Context context, Object selection) {
        m_order = order;
        m_remove.setEnabled(order != null && !order.isDone());
        show(invoker, point.x, point.y);
    }

    public void destroy() {
        m_order = null;
        removeAll();
    }
}
