package com.ib.nia.model.data;

/**
 * Volatilities of the option model.
 */
public final class ModelVolatility {

    /** The volatility curves of an expiry. */
    public enum VolCurveType {
        /** The curve of the current prices */
        REGULAR,
        /** The curve at the last close */
        CLOSE
    }

    /** The option prices a volatility is implied from. */
    public enum VolPriceType {
        BID, ASK, MID
    }

    private ModelVolatility() {
    }
}
