package feature.spreadanalyzer;

import java.util.Set;

import feature.performance.portfolio.ContractModel;

import jclient.Contract2;

import jutils.ChartLogWriter;

/**
 * The contracts of an analysis with the option model of each, ready to be scanned.
 */
public interface SpreadModel {

    Set<Contract2> getContracts();

    /** Where the analysis writes its debug lines. */
    ChartLogWriter.DebugArea getDebugArea();

    /** The option model of the contract. */
    ContractModel modelFor(Contract2 contract);

    /** Gets the models ready before a scan is requested. */
    void prepare();
}
