package feature.fyi;

import java.util.ArrayList;
import java.util.List;

import jutils.ErrorLog;
import jutils.Listener;
import jutils.ListenerList;

/**
 * Tells its listeners of the values fired at it, later on the event thread: the values fired
 * before the listeners are told go out together, in order.
 */
public class DeferredNotifier<T> {

    private final ListenerList<Listener<T>> listeners = new ListenerList<>();
    private final List<T> pending = new ArrayList<>();

    public void addListener(Listener<T> listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener<T> listener) {
        listeners.remove(listener);
    }

    /** Queues the value; the first queued value schedules the telling. */
    public void fire(T value) {
        boolean schedule;
        synchronized (pending) {
            schedule = pending.isEmpty();
            pending.add(value);
        }
        if (schedule) {
            ErrorLog.runLater(new OdTaskRunner(this));
        }
    }

    public void fire() {
        fire(null);
    }

    /** Tells the listeners the queued values. */
    static void flush(DeferredNotifier<?> notifier) {
        notifier.flushPending();
    }

    private void flushPending() {
        List<T> due;
        synchronized (pending) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (T value : due) {
            for (Listener<T> listener : listeners) {
                listener.onEvent(value);
            }
        }
    }
}
