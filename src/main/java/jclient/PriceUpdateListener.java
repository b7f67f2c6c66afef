package jclient;

import jclient.record.QuoteRecord;

/**
 * Told of each new market price of a contract, or that it could not be had.
 */
public interface PriceUpdateListener {
    void onPriceUpdate(double price, QuoteRecord quote);

    /**
     * @param timeout true when no price came in time
     */
    void onPriceFailed(boolean timeout);
}
