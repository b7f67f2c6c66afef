package feature.benchmarker.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.MarketDataContract;

/**
 * The risk data of one benchmarker session. It does not change: each new result is a new
 * instance.
 */
public class BenchmarkPerformance implements RiskData {

    public static final BenchmarkPerformance EMPTY = new BenchmarkPerformance(Double.MAX_VALUE, Collections.<MarketDataContract>emptyList(), false);

    private final double beta;
    private final List<MarketDataContract> missingContracts;
    private final boolean error;

    private BenchmarkPerformance(double beta, List<MarketDataContract> missingContracts, boolean error) {
        this.beta = beta;
        this.missingContracts = Collections.unmodifiableList(new ArrayList<MarketDataContract>(missingContracts));
        this.error = error;
    }

    /**
     * A performance with the given beta, missing contracts and error flag.
     */
    public BenchmarkPerformance withValues(double beta, List<MarketDataContract> missingContracts, boolean error) {
        return new BenchmarkPerformance(beta, missingContracts, error);
    }

    public BenchmarkPerformance withBeta(double beta, List<MarketDataContract> missingContracts, boolean error) {
        return withValues(beta, missingContracts, error);
    }

    @Override
    public double getBeta() {
        return beta;
    }

    @Override
    public List<MarketDataContract> getMissingContracts() {
        return missingContracts;
    }

    @Override
    public boolean isError() {
        return error;
    }

    @Override
    public String getErrors() {
        return error ? "Beta metrics are not available" : "";
    }

    @Override
    public String toString() {
        return "BenchmarkPerformance beta=" + beta + " missing=" + missingContracts.size() + " error=" + error;
    }
}
