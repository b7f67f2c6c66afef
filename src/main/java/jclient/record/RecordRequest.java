package jclient.record;

import java.util.concurrent.atomic.AtomicBoolean;

import com.ib.jolt.util.Destroyable;

/**
 * A market data subscription held for as long as the request lives: it subscribes when made and
 * drops the subscription when destroyed. A record that manages its own subscription is left to do
 * so.
 */
public class RecordRequest implements Destroyable {
    private final Subscribable m_subscription;
    private final boolean m_managed;
    private final AtomicBoolean m_destroyed = new AtomicBoolean();

    public RecordRequest(Subscribable subscription, KeepAlivePreference preference) {
        m_subscription = subscription;
        m_managed = preference == KeepAlivePreference.MANAGED_INTERNALLY;
        if (!m_managed) {
            subscription.subscribe();
        }
    }

    @Override
    public void destroy() {
        if (m_destroyed.compareAndSet(false, true) && !m_managed) {
            m_subscription.desubscribe();
        }
    }
}
