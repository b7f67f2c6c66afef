package jclient.record;

import jclient.MarketDataContract;

/**
 * What the order panel of a contract offers.
 */
public final class OrderPanelFeatures {

    private OrderPanelFeatures() {
    }

    /** Whether the contract is traded, so that it has bid and ask quotes; an index has none. */
    public static boolean supportsQuotes(MarketDataContract contract) {
        return contract != null && contract.isTradable();
    }
}
