package jclient.record;

/** Handles the record updates of a contract for its tracker. */
public class RecordHandler {
    private final RecordTracker m_tracker;

    public RecordHandler(RecordTracker tracker) {
        m_tracker = tracker;
    }

    /** Stores an update in the tracked contract's records. */
    public void onUpdate(KeepAlivePreference preference, String field, double value) {
        m_tracker.getContract().getMarketData().update(preference, field, value, null);
    }
}
