package feature.chainbuilder;

import jclient.MarketDataContract;
import jclient.SelectionModel;

import feature.optionchain.OptionChainHolder;

/**
 * An option chain that the user builds leg by leg over an underlying, in place of the chain that
 * the exchange lists.
 */
public class ChainBuilderChain implements OptionChainHolder {

    private final MarketDataContract m_underlying;
    private final SelectionModel m_selectionModel = new SelectionModel();

    public ChainBuilderChain(MarketDataContract underlying) {
        m_underlying = underlying;
    }

    @Override
    public MarketDataContract getUnderlying() {
        return m_underlying;
    }

    @Override
    public SelectionModel getSelectionModel() {
        return m_selectionModel;
    }

    /** The legs of a built chain always combine. */
    @Override
    public boolean isComboEnabled() {
        return true;
    }
}
