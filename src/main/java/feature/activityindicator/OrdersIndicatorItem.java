package feature.activityindicator;

import feature.font.FontType;

import veldaren.CountIndicator;

import jutils.Condition;

import trader.action.ActionHandler2;
import trader.common.tag.TimeTagLabels;

/**
 * Shows the count of the session's trades list with the TRADES_INDICATOR tags. Its listener is
 * registered in the constructor, so destroy must run to unregister it.
 */
class OrdersIndicatorItem extends ActivityIndicatorItem {
    private final IndicatorRefresher countListener = new IndicatorRefresher(this, null);
    private final FontType fontType;
    private final Condition condition;

    @Override // feature.activityindicator.ActivityIndicatorItem
    CountIndicator createItem(ActionHandler2 handler) {
        CountIndicator item = new CountIndicator(TimeTagLabels.TRADES_INDICATOR, 4, new IndicatorTextProvider(this), this.fontType);
        // Alignment 0.0 left-aligns it against the trades item before it.
        item.getComponent().setAlignmentX(0.0f);
        item.setActive(false);
        item.setAction(handler);
        item.bindAction(handler);
        item.setToolTip(TimeTagLabels.TRADES_INDICATOR_TOOLTIP.getText());
        return item;
    }

    OrdersIndicatorItem(FontType fontType, Condition condition) {
        this.fontType = fontType;
        this.condition = condition;
        getSession().getActivityService().getTrades().addListener(this.countListener);
    }

    /**
     * Runs the same listener the trades list notifies, as if the list had changed.
     */
    void refresh() {
        this.countListener.onChanged();
    }

    @Override // obtator.trader.common.DerivativeManagerHolder
    public void destroy() {
        getSession().getActivityService().getTrades().removeListener(this.countListener);
    }

    static Condition getConditionOf(OrdersIndicatorItem item) {
        return item.condition;
    }
}
