package feature.benchmarker.math;

import java.util.List;

import jclient.MarketDataContract;

/**
 * The beta of a portfolio against its benchmark, with the contracts whose beta was not known and
 * the failure of the calculation, if any.
 */
public interface RiskData {

    /** The weighted beta; Double.MAX_VALUE while it is not known. */
    double getBeta();

    /** The contracts that counted with beta 1.0 or without weight, because data was missing. */
    List<MarketDataContract> getMissingContracts();

    /** True when the metrics the beta is built from could not be had. */
    boolean isError();

    /** The text of the failure; empty when the calculation did not fail. */
    String getErrors();
}
