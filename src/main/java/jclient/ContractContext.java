package jclient;

/**
 * A cell of a table that stands for a contract.
 */
public interface ContractContext {

    /** The contract of the cell. */
    MarketDataContract getContract();
}
