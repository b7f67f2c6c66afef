package veldaren.wintab;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import trader.common.ValueStoreListener;
import trader.common.ValueStore;

/**
 * Tells its listeners of each change of the configuration of a tab.
 */
public class ConfigNotifier {
    private final List<ValueStoreListener> m_listeners = new CopyOnWriteArrayList<ValueStoreListener>();

    public void addListener(ValueStoreListener listener) {
        m_listeners.add(listener);
    }

    public void removeListener(ValueStoreListener listener) {
        m_listeners.remove(listener);
    }

    /** The configuration changed to the values of the store. */
    public void fireChanged(ValueStore store) {
        for (ValueStoreListener listener : m_listeners) {
            listener.onChanged(store);
        }
    }
}
