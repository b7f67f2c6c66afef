package veldaren.wintab;

import jclient.MarketDataContract;

/**
 * Holds a contract and broadcasts model events.
 */
public interface ContractModel extends ModelEventSource {

    /** Returns the current contract */
    public MarketDataContract getContract ();

    /** Sets the current contract */
    public void setContract (MarketDataContract value);

    /**
     * Indicates that a particular contract is valid for this model
     * @param contract  the contract
     * @return true for valid; false otherwise.
     */
    public boolean isValidContract (MarketDataContract contract);
}
