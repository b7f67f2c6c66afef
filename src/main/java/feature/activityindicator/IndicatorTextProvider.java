/*
 * Supplies indicator text by asking the owning OrdersIndicatorItem to format a label for the
 * active account's id, using the shared indicator label and tooltip tags.
 */
package feature.activityindicator;

import veldaren.TextSupplier;

import trader.common.tag.TimeTagLabels;

class IndicatorTextProvider implements TextSupplier {
    final OrdersIndicatorItem owner;

    IndicatorTextProvider( OrdersIndicatorItem owner ) {
        this.owner = owner;
    }

    @Override
    public String getText() {
        // The active account is looked up again on every call, so the text follows whichever
        // account is active at that moment.
        return this.owner.formatLabel( ActivityIndicatorItem.getSession().getAccountManager().getActiveAccount().getId(), TimeTagLabels.indicatorLabel, TimeTagLabels.indicatorTooltip );
    }
}
