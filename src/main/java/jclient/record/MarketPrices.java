package jclient.record;

import jclient.Contract2;

/**
 * The current prices of contracts from their live market data.
 */
public final class MarketPrices {
    private MarketPrices() {
    }

    /** The price of the contract: its last price, else the bid-ask midpoint; Double.MAX_VALUE when it has none. */
    public static double getPrice(Contract2 contract) {
        return contract.getQuote().getPrice(true);
    }
}
