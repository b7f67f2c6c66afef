package veldaren.wintab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.common.ConnectionConfig;
import trader.common.ValueStore;

/**
 * Tells its listeners of each change of the configuration of a tab.
 */
public class ConfigNotifier {
    private final List<ConnectionConfig> m_listeners = new CopyOnWriteArrayList<ConnectionConfig>();

    public void addListener(ConnectionConfig listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ConnectionConfig listener) {
        m_listeners.remove(listener);
    }

    /** The configuration changed to the values of the store. */
    public void fireChanged(ValueStore store) {
        for (ConnectionConfig listener : m_listeners) {
            listener.onChanged(store);
        }
    }
}
