package jclient;

import java.util.concurrent.CopyOnWriteArrayList;

/** A set of registered listeners of any kind; the application keeps one for its notifications. */
public class ListenerRegistry {
    private static final ListenerRegistry s_instance = new ListenerRegistry();

    private final CopyOnWriteArrayList<Object> m_listeners = new CopyOnWriteArrayList<Object>();

    public static ListenerRegistry getInstance() {
        return s_instance;
    }

    public void register(Object listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void addListener(Object listener) {
        register(listener);
    }

    public void removeListener(Object listener) {
        m_listeners.remove(listener);
    }

    public boolean isRegistered(Object listener) {
        return m_listeners.contains(listener);
    }

    /** Applies the marker to each row of the table rows. */
    public static void forEach(Iterable<?> rows, AccessMarker marker) {
        for (Object row : rows) {
            if (row instanceof ClientContext) {
                marker.apply((ClientContext) row);
            }
        }
    }
}
