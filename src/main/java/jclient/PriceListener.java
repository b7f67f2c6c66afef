package jclient;

import jclient.record.QuoteRecord;

/**
 * Told of the price that a request asked for, or of its failure.
 */
public interface PriceListener {
    void onPrice(double price, QuoteRecord record);

    void onError(boolean failed);
}
