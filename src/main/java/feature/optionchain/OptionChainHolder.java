package feature.optionchain;

import jclient.Contract2;

/**
 * Holds the option chain of an underlying, such as the chain that a strategy is built from.
 */
public interface OptionChainHolder {

    /** The contract whose options the chain lists. */
    Contract2 getUnderlying();
}
