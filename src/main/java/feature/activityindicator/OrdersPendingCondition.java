/*
 * Condition of the main panel's trades item: true when hasPendingOrders finds no matching orders
 * monitor and the page frame is missing, detached or collapsed.
 */
package feature.activityindicator;

import jutils.Condition;

class OrdersPendingCondition implements Condition {
    final MainActivityIndicatorPanel panel;

    OrdersPendingCondition(MainActivityIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override // jutils.Condition
    public boolean isMet() {
        return MainActivityIndicatorPanel.hasPendingOrders();
    }
}
