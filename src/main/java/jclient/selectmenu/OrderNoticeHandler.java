package jclient.selectmenu;

import javax.swing.SwingUtilities;

import elrelin.OrderSettings2;

/**
 * Shows the order notices of the chart trading menus once the orders of a selection are known.
 */
public class OrderNoticeHandler {

    /** The notices are shown on the event thread after the orders arrived. */
    public void onOrders(OrderSettings2 orders) {
        SwingUtilities.invokeLater(new ConfirmRunnable(this, orders));
    }
}
