package jclient.selectmenu;

import javax.swing.SwingUtilities;

import elrelin.SecDefList;

/**
 * Shows the order notices of the chart trading menus once the orders of a selection are known.
 */
public class OrderNoticeHandler {

    /** The notices are shown on the event thread after the orders arrived. */
    public void onOrders(SecDefList orders) {
        SwingUtilities.invokeLater(new ConfirmRunnable(this, orders));
    }
}
