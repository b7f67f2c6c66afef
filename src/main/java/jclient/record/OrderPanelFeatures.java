package jclient.record;

import jclient.Contract2;

/**
 * What the order panel of a contract offers.
 */
public final class OrderPanelFeatures {

    private OrderPanelFeatures() {
    }

    /** Whether the contract is traded, so that it has bid and ask quotes; an index has none. */
    public static boolean supportsQuotes(Contract2 contract) {
        return contract != null && contract.isTradable();
    }
}
