package feature.optionchain;

import jclient.MarketDataContract;
import jclient.SelectionModel;

/**
 * Holds the option chain of an underlying, such as the chain that a strategy is built from.
 */
public interface OptionChainHolder {

    /** The contract whose options the chain lists. */
    MarketDataContract getUnderlying();

    /** The contracts selected in the chain. */
    SelectionModel getSelectionModel();

    /** Whether legs taken from the chain may be combined into a spread. */
    boolean isComboEnabled();
}
