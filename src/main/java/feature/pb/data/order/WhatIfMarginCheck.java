package feature.pb.data.order;

import feature.backtesting.data.MarginInfo;

import java.util.List;

import javax.swing.SwingUtilities;

import jalrotor.models.Callback;

/**
 * Stand-in for the trading server's what-if margin check of a rebalance's orders, which this
 * program has no request for: it answers, on the event thread, with no margin figures, so the
 * orders' price range has no bounds (see PriceRange) and their confirmation goes on.
 */
final class WhatIfMarginCheck {

    private WhatIfMarginCheck() {
    }

    static void calculateMargin(List<OrderItem> primaryOrders, List<OrderItem> secondaryOrders, Callback<MarginInfo> callback) {
        SwingUtilities.invokeLater(() -> callback.execute(null));
    }
}
