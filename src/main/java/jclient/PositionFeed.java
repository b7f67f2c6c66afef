package jclient;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import elradex.PositionListener;
import talrenex.PositionChange;

/**
 * Tells its listeners of each change of the positions held in an account. A snapshot request
 * hands a listener one change for every account that holds positions now.
 */
public class PositionFeed {
    private final CopyOnWriteArrayList<PositionListener> m_listeners = new CopyOnWriteArrayList<PositionListener>();
    private final Set<String> m_accounts = ConcurrentHashMap.newKeySet();

    public void addListener(PositionListener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(PositionListener listener) {
        m_listeners.remove(listener);
    }

    /** The listener hears of the positions of every account that holds any. */
    public void requestSnapshot(PositionListener listener) {
        for (String accountId : m_accounts) {
            listener.onPositionChange(new PositionChange(accountId));
        }
    }

    /** The positions of the account changed: the listeners hear of it. */
    void positionChanged(String accountId) {
        m_accounts.add(accountId);
        PositionChange change = new PositionChange(accountId);
        for (PositionListener l : m_listeners) {
            l.onPositionChange(change);
        }
    }
}
