/*
 * Text for the trades item, computed on each getText from the model's current active count. Above
 * 99 it is the overflow tag formatted with the count; otherwise it is the plain indicator text.
 */
package feature.activityindicator;

import veldaren.TextProvider;

import trader.common.tag.TimeTagLabels;

class LabelProvider implements TextProvider {
    final TradesIndicatorItem owner;

    LabelProvider(TradesIndicatorItem owner) {
        this.owner = owner;
    }

    @Override // veldaren.TextProvider
    public String getText() {
        return this.owner.labelFor(TradesIndicatorItem.getModelOf(this.owner).getActiveCount(), TimeTagLabels.ORDERS_INDICATOR_TEXT, TimeTagLabels.ORDERS_INDICATOR_OVERFLOW);
    }
}
