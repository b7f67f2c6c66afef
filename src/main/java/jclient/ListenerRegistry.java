package jclient;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import jconnection.ConnectionListener;
import obtator.jconnection.DisconnectEvent;
import obtator.jconnection.DisconnectReason;

/**
 * A set of registered listeners of any kind; the application keeps one for its notifications.
 * It observes the session's connection and passes each change on: observers hear of it as it
 * is, connection listeners when the connection came up or went down.
 */
public class ListenerRegistry implements Observer {
    private static final ListenerRegistry s_instance = new ListenerRegistry();

    private final CopyOnWriteArrayList<Object> m_listeners = new CopyOnWriteArrayList<Object>();
    private volatile boolean m_connected;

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

    @Override
    public void update(Observable connection, Object state) {
        boolean connected = ((Connection) connection).isConnected();
        boolean changed = connected != m_connected;
        m_connected = connected;
        for (Object listener : m_listeners) {
            if (listener instanceof Observer) {
                ((Observer) listener).update(connection, state);
            } else if (changed && listener instanceof ConnectionListener) {
                if (connected) {
                    ((ConnectionListener) listener).onConnected();
                } else {
                    ((ConnectionListener) listener).onConnectionLost(new DisconnectEvent(DisconnectReason.DISCONNECT_NO_DISCONNECT_STATUS));
                }
            }
        }
    }

    /** Applies the marker to each row of the table rows. */
    public static void forEach(Iterable<?> rows, ClientRowVisitor marker) {
        for (Object row : rows) {
            if (row instanceof ClientContext) {
                marker.apply((ClientContext) row);
            }
        }
    }
}
