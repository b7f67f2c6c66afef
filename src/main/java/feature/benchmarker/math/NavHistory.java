package feature.benchmarker.math;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import obtator.trader.common.Destroyable;

/**
 * The latest NAV values of an account, at most capacity of them, and the portfolios that follow
 * them. One history can be shared by the sessions of a benchmarker tile.
 */
public class NavHistory implements Destroyable {

    /** Holds nothing and keeps nothing that is added. */
    public static final NavHistory EMPTY = new NavHistory(0);

    private final int capacity;
    private final Deque<Double> values = new ArrayDeque<Double>();
    private final List<NavHistoryListener> listeners = new CopyOnWriteArrayList<NavHistoryListener>();

    public NavHistory(int capacity) {
        this.capacity = capacity;
    }

    /**
     * Adds a NAV value; Double.MAX_VALUE and NaN are not values. Once capacity is reached the
     * oldest value is dropped.
     */
    public synchronized void add(double nav) {
        if (capacity <= 0 || nav == Double.MAX_VALUE || Double.isNaN(nav)) {
            return;
        }
        if (values.size() == capacity) {
            values.removeFirst();
        }
        values.addLast(nav);
    }

    public void addListener(NavHistoryListener listener) {
        if (this != EMPTY && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * True once a NAV value is known and the listener's portfolio has positions, so that the
     * portfolio can be valued.
     */
    public synchronized boolean isReady(NavHistoryListener listener) {
        return !values.isEmpty() && listener != null && !listener.getPositions().isEmpty();
    }

    /**
     * Starts the history again, e.g. for another account; the risk data of the listeners no longer
     * holds and is reset.
     */
    public void clear() {
        synchronized (this) {
            values.clear();
        }
        for (NavHistoryListener listener : listeners) {
            listener.setRiskData(BenchmarkPerformance.EMPTY);
        }
    }

    @Override
    public void destroy() {
        synchronized (this) {
            values.clear();
        }
        listeners.clear();
    }
}
