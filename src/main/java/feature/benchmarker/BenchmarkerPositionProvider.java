/*
 * Links a BenchmarkerState to the performance service. It reports the session, the benchmark
 * contract and the tracked contracts, and turns metric callbacks into beta results.
 */
package feature.benchmarker;

import feature.performance.portfolio.PerformanceSubscriber;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import jclient.MarketDataContract;

/**
 * Supplies the benchmarker positions to the performance provider and schedules
 * a {@link BenchmarkRecalcTask} when new metrics arrive.
 */
class BenchmarkerPositionProvider implements PerformanceSubscriber {
    BenchmarkerPositionProvider(BenchmarkerState context) {
        this.owner = context;
    }

    final BenchmarkerState owner;

    @Override
    public int getSessionId() {
        return BenchmarkerState.getSessionId(owner);
    }

    @Override
    public MarketDataContract getBenchmark() {
        // The benchmark and the reference contract are both built from the same benchmark conid.
        return MarketDataContract.forConid(BenchmarkerState.getBenchmarkConid(owner));
    }

    @Override
    public MarketDataContract getReferenceContract() {
        return MarketDataContract.forConid(BenchmarkerState.getBenchmarkConid(owner));
    }

    @Override
    public boolean hasPositions() {
        // When BenchmarkerConfig.inverted is false, this is true only if the portfolio has at
        // least one position.
        return BenchmarkerConfig.inverted ? owner.getCalculator().getPortfolio().getPositions().isEmpty() :
                !owner.getCalculator().getPortfolio().getPositions().isEmpty();
    }

    @Override
    public void onMetricsSet(Set<MarketDataContract> set) {
        // The beta is flagged invalid before the recalculation is queued; BenchmarkRecalcTask
        // later stores its result through setBetaResult.
        BenchmarkerState.setBetaValid(owner, false);
        BenchmarkerState.schedule(owner, new BenchmarkRecalcTask(this, owner));
    }

    @Override
    public void onNoMetrics() {
        // Stores Double.MAX_VALUE as the beta, with no missing contracts and the error flag off;
        // onMetricsError differs only in setting that flag.
        BenchmarkerState.setBetaResult(owner, BenchmarkerState.getBetaCalculator(owner).withBeta(Double.MAX_VALUE, Collections.emptyList(), false));
    }

    @Override
    public void onMetricsError() {
        BenchmarkerState.setBetaResult(owner, BenchmarkerState.getBetaCalculator(owner).withBeta(Double.MAX_VALUE, Collections.emptyList(), true));
    }

    @Override
    public Set<MarketDataContract> getContracts() {
        Set<MarketDataContract> result = new HashSet<>();
        // The keys are copied while the map's monitor is held, and the result is a new HashSet, so
        // later changes to the map do not show in it.
        synchronized (owner.getCalculator().getPortfolio().getMetricsMap()) {
            result.addAll(owner.getCalculator().getPortfolio().getMetricsMap().keySet());
        }
        return result;
    }
}
