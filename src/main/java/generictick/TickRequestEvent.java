package generictick;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The event of a client asking for ticks: each dispatch goes to the listeners of the event.
 */
public class TickRequestEvent {
    /** Receives the tick requests of the clients. */
    public interface Listener {
        void onTickRequest(Object clientId, TickRequest request);
    }

    private final List<Listener> m_listeners = new CopyOnWriteArrayList<Listener>();

    public void addListener(Listener listener) {
        m_listeners.add(listener);
    }

    public void dispatch(Object clientId, TickRequest request) {
        for (Listener l : m_listeners) {
            l.onTickRequest(clientId, request);
        }
    }
}
