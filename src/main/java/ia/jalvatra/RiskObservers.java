package ia.jalvatra;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import jalvatra.api.RiskPositionObserverITF;

import jutils.ErrorLog;

/**
 * The observers of the risk positions that the feeder reports to.
 */
class RiskObservers {
    private final List<RiskPositionObserverITF> observers = new CopyOnWriteArrayList<>();

    void add(RiskPositionObserverITF observer) {
        observers.add(observer);
    }

    boolean isEmpty() {
        return observers.isEmpty();
    }

    /**
     * Drops the observers and counts the latch down once; with force the observers are dropped
     * even when some are still registered elsewhere.
     */
    void shutdown(CountDownLatch latch, boolean force) {
        ErrorLog.logInfo("IA: " + observers.size() + " risk observers shut down" + (force ? " (forced)" : ""));
        observers.clear();
        latch.countDown();
    }
}
