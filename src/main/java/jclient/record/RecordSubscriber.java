package jclient.record;

import jclient.MarketUpdate;
import jclient.RecordEvent;

/**
 * A named subscriber of market data records that reads them with a keep-alive preference. Each
 * change of a record it listens to reaches {@link #onRecord(RecordEvent)}.
 */
public abstract class RecordSubscriber implements RecordListener {
    private final String m_name;
    private final KeepAlivePreference m_preference;

    protected RecordSubscriber(String name, KeepAlivePreference preference) {
        m_name = name;
        m_preference = preference;
    }

    public String getName() {
        return m_name;
    }

    public KeepAlivePreference getKeepAlivePreference() {
        return m_preference;
    }

    @Override
    public void onChange(MarketUpdate update) {
        onRecord(new RecordEvent(update));
    }

    /** A record changed; subscribers that follow the records take it here. */
    public void onRecord(RecordEvent event) {
    }

    @Override
    public String toString() {
        return m_name;
    }
}
