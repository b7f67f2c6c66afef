package feature.performance.portfolio;

import java.util.HashSet;
import java.util.Set;

import jclient.Contract;
import jclient.MarketDataContract;

/**
 * A tool that subscribes to the metrics of its positions against a benchmark. As a performance
 * session it is told of the metrics once the beta of its contracts arrived.
 */
public interface PerformanceSubscriber extends PerformanceSession {

    int getSessionId();

    MarketDataContract getBenchmark();

    @Override
    MarketDataContract getReferenceContract();

    boolean hasPositions();

    @Override
    Set<MarketDataContract> getContracts();

    /** The metrics of the contracts are set. */
    void onMetricsSet(Set<MarketDataContract> contracts);

    /** There are no metrics, as no contract has any. */
    void onNoMetrics();

    /** The metrics could not be had. */
    void onMetricsError();

    @Override
    default int getId() {
        return getSessionId();
    }

    @Override
    default boolean hasPortfolio() {
        return hasPositions();
    }

    /** A subscriber loads the data of the reference contract it names. */
    @Override
    default Contract getLoadedReferenceContract() {
        return getReferenceContract();
    }

    /** A subscriber keeps no beta of its own; its metrics are set once the beta arrived. */
    @Override
    default void clearBeta() {
    }

    @Override
    default void onBetaRequested() {
    }

    /** The contracts whose beta arrived have their metrics set; with none, there are no metrics. */
    @Override
    default void onBetaArrived(Set<Contract> failed) {
        Set<MarketDataContract> arrived = new HashSet<>(getContracts());
        arrived.removeAll(failed);
        if (arrived.isEmpty()) {
            onNoMetrics();
        } else {
            onMetricsSet(arrived);
        }
    }
}
