package feature.performance.portfolio;

import jclient.Contract2;

/**
 * The option model of one contract of an analysis.
 */
public interface ContractModel {

    /** The contract that the model prices. */
    Contract2 getContract();
}
