package jclient.record;

import jclient.PositionRow;

/**
 * How a market data request treats data already held: take it as it is, accept cached data,
 * let the record manage its own subscription, or keep nothing alive.
 */
public enum KeepAlivePreference {
    AS_IS,
    CACHE_IS_OK,
    MANAGED_INTERNALLY,
    NONE;

    /** Subscribed position rows read live data; other rows accept cached data. */
    public static KeepAlivePreference resolve(PositionRow row) {
        return row != null && row.isSubscribed() ? AS_IS : CACHE_IS_OK;
    }
}
