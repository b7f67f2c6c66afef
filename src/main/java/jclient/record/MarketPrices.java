package jclient.record;

import jclient.MarketDataContract;

/**
 * The current prices of contracts from their live market data.
 */
public final class MarketPrices {
    private MarketPrices() {
    }

    /** The price of the contract: its last price, else the bid-ask midpoint; Double.MAX_VALUE when it has none. */
    public static double getPrice(MarketDataContract contract) {
        return contract.getQuote().getPrice(true);
    }
}
