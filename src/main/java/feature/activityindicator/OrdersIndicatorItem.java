package feature.activityindicator;

import feature.font.FontType;

import javax.swing.JComponent;
import javax.swing.JLabel;

import veldaren.CountIndicator;
import veldaren.IndicatorComponent;

import jutils.Condition;

import trader.action.TaggedActionHandler;
import trader.common.tag.ActionTag;
import trader.common.tag.TimeTagLabels;

/**
 * Shows the count of the session's trades list with the TRADES_INDICATOR tags. Its listener is
 * registered in the constructor, so destroy must run to unregister it.
 */
class OrdersIndicatorItem extends ActivityIndicatorItem {
    private final IndicatorRefresher countListener = new IndicatorRefresher(this, null);
    private final FontType fontType;
    private final Condition condition;
    private final IndicatorComponent target = new IndicatorComponent();

    @Override // feature.activityindicator.ActivityIndicatorItem
    CountIndicator createItem(TaggedActionHandler handler) {
        CountIndicator item = new CountIndicator(TimeTagLabels.TRADES_INDICATOR, 4, new IndicatorTextProvider(this), this.fontType);
        // Left alignment puts it against the trades item before it.
        item.getComponent().setAlignmentX(JComponent.LEFT_ALIGNMENT);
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
        this.countListener.scheduleRefresh();
    }

    @Override // obtator.trader.common.DerivativeManagerHolder
    public void destroy() {
        getSession().getActivityService().getTrades().removeListener(this.countListener);
    }

    /** The component that shows the item of the active account. */
    IndicatorComponent getTarget() {
        return this.target;
    }

    /** The item that names the account, with the tooltip of the indicator. */
    JComponent createItem(String accountId) {
        JLabel item = new JLabel(formatLabel(accountId, TimeTagLabels.indicatorLabel, TimeTagLabels.indicatorTooltip));
        item.setToolTipText(TimeTagLabels.indicatorTooltip.format(new String[]{accountId}));
        return item;
    }

    /**
     * The label for the account: the label tag with the account id, or the tooltip tag's text when
     * there is no account.
     */
    String formatLabel(String accountId, ActionTag label, ActionTag tooltip) {
        return accountId == null || accountId.isEmpty() ? tooltip.getText() : label.format(new String[]{accountId});
    }

    static Condition getConditionOf(OrdersIndicatorItem item) {
        return item.condition;
    }
}
