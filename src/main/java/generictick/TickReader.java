package generictick;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jclient.TickEvent;

/**
 * Hands tick updates to the listeners registered for each tick.
 */
public class TickReader {
    private final Map<tick, List<TickListener>> m_listeners = new ConcurrentHashMap<tick, List<TickListener>>();

    public void register(tick t, TickListener listener) {
        m_listeners.computeIfAbsent(t, k -> new CopyOnWriteArrayList<TickListener>()).add(listener);
    }

    /** Passes an update of the tick to its listeners. */
    public void dispatch(tick t, TickEvent event) {
        List<TickListener> list = m_listeners.get(t);
        if (list != null) {
            for (TickListener l : list) {
                l.onTick(event);
            }
        }
    }
}
