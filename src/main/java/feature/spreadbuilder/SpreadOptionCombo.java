package feature.spreadbuilder;

import feature.chainbuilder.ChainBuilderChain;
import feature.optionchain.OptionChainHolder;

import jclient.MarketDataContract;

import pelbetec.selection.Context;

import trader.option.combo.OptionCombo;
import trader.option.combo.OptionComboLayout;

/**
 * The combo of a Spread Builder tab. It takes legs only while the tab's chain lets its legs
 * combine; a chain that the user built always does.
 */
class SpreadOptionCombo extends OptionCombo {
    private final OptionChainHolder chainHolder;
    private final ChainBuilderChain builtChain;

    /**
     * @param showing whether the tab's content is shown already
     * @param underlying the contract whose options the legs are
     */
    SpreadOptionCombo(SpreadBuilder owner, OptionComboLayout layout, boolean replaceMode, boolean showing, MarketDataContract underlying,
            ChainBuilderChain builtChain, OptionChainHolder chainHolder, SpreadBuilderState state) {
        super(layout, replaceMode, Context.SPREAD_BUILDER);
        this.chainHolder = chainHolder;
        this.builtChain = builtChain;
    }

    @Override
    public boolean canInsertLeg() {
        return super.canInsertLeg() && (builtChain != null || chainHolder.isComboEnabled());
    }
}
