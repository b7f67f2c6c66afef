package ia.jalvatra;

import generictick.EventType;

import jclient.MarketDataContract;
import jclient.record.RecordListener;

/**
 * Sends the current value of one event of a contract's record to a listener, as if it had just
 * changed.
 */
final class EventDispatch {
    private EventDispatch() {
    }

    static void dispatch(MarketDataContract contract, EventType type, RecordListener listener) {
        listener.onChange(contract.getMarketData().getSnapshot(jclient.record.KeepAlivePreference.AS_IS));
    }
}
