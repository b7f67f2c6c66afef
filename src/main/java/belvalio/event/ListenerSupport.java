package belvalio.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of a group of settings; {@link #fire()} tells each of them that the settings
 * changed.
 */
public class ListenerSupport<L extends SettingsListener> {

    private final List<L> m_listeners = new CopyOnWriteArrayList<L>();

    public void add(L listener) {
        if (listener != null && !m_listeners.contains(listener)) {
            m_listeners.add(listener);
        }
    }

    public void remove(L listener) {
        m_listeners.remove(listener);
    }

    public void fire() {
        for (L listener : m_listeners) {
            listener.settingsChanged();
        }
    }
}
