package feature.portfoliobuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import trader.common.tag.TimeTagLabels;

/**
 * Opens the orders sidecar of the panel when its orders item is clicked.
 */
class OrdersItemListener implements ActionListener {
    final BacktestingToolPanel owner;

    OrdersItemListener(BacktestingToolPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        new BuildOrdersAction(owner, TimeTagLabels.CREATE_ORDERS).onAction(e);
    }
}
