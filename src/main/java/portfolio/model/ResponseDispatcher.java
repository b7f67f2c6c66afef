package portfolio.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jalrotor.models.Callback;

import jfix.FixMessage;

/**
 * Hands each response message to the listeners that were added for it, in the order they were
 * added.
 */
class ResponseDispatcher {
    private final List<DelegatingListener> m_listeners = new CopyOnWriteArrayList<DelegatingListener>();

    /** Adds the listener; the returned handle removes it again. */
    Callback<FixMessage> addListener(Callback<FixMessage> listener) {
        DelegatingListener delegate = new DelegatingListener(this, listener);
        m_listeners.add(delegate);
        return delegate;
    }

    void removeListener(Callback<FixMessage> handle) {
        m_listeners.remove(handle);
    }

    void dispatch(FixMessage message) {
        for (DelegatingListener listener : m_listeners) {
            listener.execute(message);
        }
    }
}
