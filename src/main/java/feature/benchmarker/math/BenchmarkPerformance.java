package feature.benchmarker.math;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jclient.Contract2;

/**
 * The risk data of one benchmarker session. It does not change: each new result is a new
 * instance.
 */
public class BenchmarkPerformance implements RiskData {

    public static final BenchmarkPerformance EMPTY = new BenchmarkPerformance(Double.MAX_VALUE, Collections.<Contract2>emptyList(), false);

    private final double beta;
    private final List<Contract2> missingContracts;
    private final boolean error;

    private BenchmarkPerformance(double beta, List<Contract2> missingContracts, boolean error) {
        this.beta = beta;
        this.missingContracts = Collections.unmodifiableList(new ArrayList<Contract2>(missingContracts));
        this.error = error;
    }

    /**
     * A performance with the given beta, missing contracts and error flag.
     */
    public BenchmarkPerformance withValues(double beta, List<Contract2> missingContracts, boolean error) {
        return new BenchmarkPerformance(beta, missingContracts, error);
    }

    public BenchmarkPerformance withBeta(double beta, List<Contract2> missingContracts, boolean error) {
        return withValues(beta, missingContracts, error);
    }

    @Override
    public double getBeta() {
        return beta;
    }

    @Override
    public List<Contract2> getMissingContracts() {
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
