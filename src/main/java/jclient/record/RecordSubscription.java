package jclient.record;

import java.util.Collection;

import com.ib.jolt.util.Destroyable;

/**
 * A subscription that a model holds among its records: it subscribes at once, follows the
 * model's switch on and off, and leaves the records when it is destroyed.
 */
public class RecordSubscription implements RecordEntry, Destroyable {
    private final Subscribable m_subscriber;
    private final Collection<RecordEntry> m_records;
    private boolean m_active;

    public RecordSubscription(Subscribable subscriber, Collection<RecordEntry> records) {
        m_subscriber = subscriber;
        m_records = records;
        records.add(this);
        setActive(true);
    }

    /** Subscribes, or drops the subscription; a repeated state changes nothing. */
    public synchronized void setActive(boolean active) {
        if (active == m_active) {
            return;
        }
        m_active = active;
        if (active) {
            m_subscriber.subscribe();
        } else {
            m_subscriber.desubscribe();
        }
    }

    @Override
    public void destroy() {
        m_records.remove(this);
        setActive(false);
    }
}
