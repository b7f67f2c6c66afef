package feature.performance.portfolio;

import jclient.MarketDataContract;

/**
 * The option model of one contract of an analysis.
 */
public interface ContractModel {

    /** The contract that the model prices. */
    MarketDataContract getContract();
}
