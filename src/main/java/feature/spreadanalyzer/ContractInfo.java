package feature.spreadanalyzer;

import jfix.InstrumentDetails;

/**
 * What an analysis knows of a contract that it has not loaded: its kind and its description.
 */
public interface ContractInfo {
    InstrumentDetails getDetails();

    String getDescription();
}
