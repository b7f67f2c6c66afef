package portfolio;

import jclient.MarketDataContract;

/**
 * A position of an account: its contract and the quantity held.
 */
public interface Position {

    MarketDataContract getContract();

    int getConid();

    int getQuantity();

    /** The contract the position's contract derives from, or the contract itself. */
    MarketDataContract getUnderlying();

    boolean isCombo();
}
