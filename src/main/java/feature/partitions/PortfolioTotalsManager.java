package feature.partitions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jclient.AppContext;

import jutils.ErrorLog;

/**
 * Keeps the totals of the accounts that the user selected, and hands them to the callbacks that
 * waited until the positions of those accounts were saved and loaded.
 */
class PortfolioTotalsManager {

    /** Numbers the notify queues of the investment model builders. */
    static final AtomicInteger queueCounter = new AtomicInteger();

    private final PortfolioTotals totals = new PortfolioTotals();
    private final List<PortfolioTotalsCallback> waiting = new ArrayList<>();

    /** Hands the callback the totals on the event thread. */
    void deliver(PortfolioTotalsCallback callback) {
        synchronized (waiting) {
            waiting.add(callback);
        }
        ErrorLog.runLater(new ManagerFlushTask(this));
    }

    static AppContext application() {
        return AppContext.getInstance();
    }

    static void flush(PortfolioTotalsManager manager) {
        List<PortfolioTotalsCallback> due;
        synchronized (manager.waiting) {
            due = new ArrayList<>(manager.waiting);
            manager.waiting.clear();
        }
        for (PortfolioTotalsCallback callback : due) {
            callback.onTotals(manager.totals);
        }
    }
}
