package portfolio;

import jclient.OrderSelection;

/**
 * The orders selected in the portfolio page's orders panel.
 */
class OrderTableSelection implements OrderSelection {
    final PortfolioMainPanel panel;

    OrderTableSelection(PortfolioMainPanel panel) {
        this.panel = panel;
    }

    @Override
    public void reset() {
        OrdersPanel orders = panel.getOrderPanel();
        if (orders != null) {
            orders.getTable().clearSelection();
        }
    }
}
