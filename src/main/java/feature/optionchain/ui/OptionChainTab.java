package feature.optionchain.ui;

import trader.tab.TabContent;

/**
 * A tab that shows an option chain.
 */
public abstract class OptionChainTab implements TabContent {
}
