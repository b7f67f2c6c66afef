package jclient;

/**
 * The details of a contract that order calculations need.
 */
public interface ContractDetails {
    /** The multiplier of the contract's price. */
    double getMultiplier();
}
