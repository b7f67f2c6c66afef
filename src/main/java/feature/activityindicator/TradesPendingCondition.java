/*
 * Condition of the main panel's orders item; delegates to the private pending-trades check through
 * isTradesPending.
 */
package feature.activityindicator;

import jutils.Condition;

class TradesPendingCondition implements Condition {
    final MainActivityIndicatorPanel panel;

    TradesPendingCondition(MainActivityIndicatorPanel panel) {
        this.panel = panel;
    }

    @Override // jutils.Condition
    public boolean isMet() {
        return MainActivityIndicatorPanel.isTradesPending();
    }
}
