package jclient;

/**
 * Data of a table that stands for one contract: a row of a contract, or a model that shows the
 * rows of the contract it is set to.
 */
public interface ContractRowData {

    MarketDataContract getContract();

    void setContract(MarketDataContract contract);

    /** Lets go of the data that it follows. */
    void destroy();
}
