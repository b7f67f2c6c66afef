package veldaren.wintab;

import jclient.MarketDataContract;
import jclient.Quote;

/**
 * Holds the contract of a window tab, and tells its listeners when it changes.
 */
public interface WintabAccountHolder extends ModelEventSource {

    MarketDataContract getContract();

    void setContract(MarketDataContract contract);

    boolean isValidContract(MarketDataContract contract);

    boolean isActive();

    /** The spread that the tab holds: an order of the combination, for its account. */
    Quote getSpread();

    void setSpread(Quote spread);
}
