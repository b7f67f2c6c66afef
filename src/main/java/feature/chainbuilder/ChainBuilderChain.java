package feature.chainbuilder;

import jclient.Contract2;

import feature.optionchain.OptionChainHolder;

/**
 * An option chain that the user builds leg by leg over an underlying, in place of the chain that
 * the exchange lists.
 */
public class ChainBuilderChain implements OptionChainHolder {

    private final Contract2 m_underlying;

    public ChainBuilderChain(Contract2 underlying) {
        m_underlying = underlying;
    }

    @Override
    public Contract2 getUnderlying() {
        return m_underlying;
    }
}
