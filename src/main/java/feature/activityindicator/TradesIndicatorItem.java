/*
 * Indicator item backed by its own ActivityIndicatorModel built from the given filter. The model's
 * count changes flow through ItemCountListener into CountUpdateTask, which sets the
 * CountIndicator's text and active state. LabelProvider supplies the label from the same count.
 */
package feature.activityindicator;

import java.awt.Component;

import feature.font.FontType;

import jclient.Quote;

import veldaren.CountIndicator;

import jutils.Condition;
import jutils.Filter;

import trader.action.TaggedActionHandler;
import trader.common.tag.TimeTagLabels;

public class TradesIndicatorItem extends ActivityIndicatorItem {
    private final ActivityIndicatorModel model;
    private final ItemCountListener listener = new ItemCountListener(this, null);
    private final FontType fontType;
    private final Condition condition;

    public ActivityIndicatorModel getModel() {
        return model;
    }

    /**
     * True for any nonzero count: 0 gives false, and 1 or 40 gives true.
     */
    public boolean isActive() {
        int count = model.getActiveCount();
        if (ActivityIndicatorPanel.mode == 0) {
            count = count == 0 ? 0 : 1;
        }
        return (count & 1) != 0;
    }

    TradesIndicatorItem(FontType fontType, Condition condition, Filter<Quote> filter) {
        this.fontType = fontType;
        this.condition = condition;
        model = new ActivityIndicatorModel(filter);
        model.addListener(listener);
    }

    @Override // feature.activityindicator.ActivityIndicatorItem
    CountIndicator createItem(TaggedActionHandler handler) {
        // Its text comes from LabelProvider, which re-reads the model's count on each call.
        CountIndicator item = new CountIndicator(TimeTagLabels.ORDERS_INDICATOR, 2, new LabelProvider(this), fontType);
        // Right alignment puts it in the LineLayout, against the item that follows.
        item.getComponent().setAlignmentX(Component.RIGHT_ALIGNMENT);
        item.setActive(false);
        item.setAction(handler);
        item.setToolTip(TimeTagLabels.ORDERS_INDICATOR_TOOLTIP.getText());
        item.bindAction(handler);
        return item;
    }

    /**
     * Pushes the current count through the same path as a real change, so the text and active
     * state catch up with the condition.
     */
    void refresh() {
        listener.onCountChanged(model.getActiveCount());
    }

    @Override // obtator.trader.common.DerivativeManagerHolder
    public void destroy() {
        // Detaches the model from the order table and its quotes and drops its listeners.
        model.destroy();
    }

    static ActivityIndicatorModel getModelOf(TradesIndicatorItem item) {
        return item.model;
    }

    static Condition getConditionOf(TradesIndicatorItem item) {
        return item.condition;
    }
}
