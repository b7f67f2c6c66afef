/*
 * Accepts only option chain tabs whose panel carries the same group id as the owning view, so tabs
 * of other groups are filtered out.
 */
package feature.spreadbuilder.ui;

import feature.optionchain.ui.OptionChainTab;

import trader.tab.TabContent;
import trader.tab.TabFilter;

class OptionChainTabFilter implements TabFilter {

    final SpreadBuilderView owner;

    OptionChainTabFilter(SpreadBuilderView spreadBuilderView) {
        owner = spreadBuilderView;
    }

    @Override
    public boolean accepts(TabContent t) {
        return t instanceof OptionChainTab && t.getPanel().getGroupId() == owner.getGroupId();
    }
}
