package ia.jalvatra;

import jclient.MarketDataContract;

/**
 * Follows the AS_IS keep-alive preference of a contract's record, which the risk engine needs to
 * know whether it may read cached data.
 */
class KeepAliveMonitor {
    private final MarketDataContract contract;
    private final AsIsPreferenceListener listener = new AsIsPreferenceListener(this);
    private volatile Object asIs;

    KeepAliveMonitor(MarketDataContract contract) {
        this.contract = contract;
    }

    /** The listener to register with the record's preferences. */
    AsIsPreferenceListener getListener() {
        return listener;
    }

    /** The last AS_IS preference value, or null before the first change. */
    Object getAsIs() {
        return asIs;
    }

    static void setAsIs(KeepAliveMonitor monitor, Object value) {
        monitor.asIs = value;
    }

    static MarketDataContract getContract(KeepAliveMonitor monitor) {
        return monitor.contract;
    }
}
