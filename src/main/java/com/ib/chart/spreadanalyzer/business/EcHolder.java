package com.ib.chart.spreadanalyzer.business;

/**
 * The outcome of the option model request of one contract: the implied volatility of the model,
 * or the problem that kept the contract from having one. A holder with a problem rejects its
 * contract from the scan.
 */
public class EcHolder {
    private final Double volatility;
    private final String problem;

    public EcHolder(double volatility) {
        this.volatility = Double.valueOf(volatility);
        this.problem = null;
    }

    public EcHolder(String problem) {
        this.volatility = null;
        this.problem = problem;
    }

    /** The implied volatility; null when there is a problem. */
    public Double getVolatility() {
        return volatility;
    }

    /** Why the contract has no volatility; null when it has one. */
    public String getProblem() {
        return problem;
    }

    /** Whether the holder reports a problem, which rejects its contract. */
    public boolean isValid() {
        return problem != null;
    }

    @Override
    public String toString() {
        return problem != null ? problem : String.valueOf(volatility);
    }
}
