package jclient;

import jclient.record.QuoteRecord;

/**
 * Told of a value worked out from market data, or that it is not available.
 */
public interface ValueListener {
    void onValue(double value, QuoteRecord record);

    /**
     * @param failed true when the data could not be had, false when there is none yet
     */
    void onUnavailable(boolean failed);
}
