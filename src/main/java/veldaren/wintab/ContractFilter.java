package veldaren.wintab;

import jclient.MarketDataContract;

/**
 * Determine the set of contracts allowed by a context.
 */
public interface ContractFilter {
    /**
     * Checks whether the specified contract is accepted.
     * @param contract  the contract
     * @return true; if it is ok for the contract to be displayed or used; false otherwise.
     */
    public boolean accept (MarketDataContract contract);
}
