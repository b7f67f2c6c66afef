package feature.fyi;

import java.util.ArrayList;
import java.util.List;

import jutils.ChangeHandler;
import jutils.ErrorLog;
import jutils.EventSource;

/**
 * Tells its listeners of the values fired at it, later on the event thread: the values fired
 * before the listeners are told go out together, in order.
 */
public class DeferredNotifier<T> extends EventSource<T> {
    private static final long serialVersionUID = 1L;

    private final List<T> pending = new ArrayList<>();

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

    @SuppressWarnings("unchecked")
    private void flushPending() {
        List<T> due;
        synchronized (pending) {
            due = new ArrayList<>(pending);
            pending.clear();
        }
        for (T value : due) {
            for (Object listener : this) {
                ((ChangeHandler<T>) listener).onChange(value);
            }
        }
    }
}
