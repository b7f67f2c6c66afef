package veldaren.wintab;

import jclient.Contract2;
import jclient.Quote;

/**
 * Holds the contract of a window tab, and tells its listeners when it changes.
 */
public interface WintabAccountHolder extends ModelEventSource {

    Contract2 getContract();

    void setContract(Contract2 contract);

    boolean isValidContract(Contract2 contract);

    boolean isActive();

    /** The spread that the tab holds: an order of the combination, for its account. */
    Quote getSpread();

    void setSpread(Quote spread);
}
