package veldaren.wintab;

import jclient.Contract2;

/**
 * Holds a contract and broadcasts model events.
 */
public interface ContractModel extends ModelEventSource {

    /** Returns the current contract */
    public Contract2 getContract ();

    /** Sets the current contract */
    public void setContract (Contract2 value);

    /**
     * Indicates that a particular contract is valid for this model
     * @param contract  the contract
     * @return true for valid; false otherwise.
     */
    public boolean isValidContract (Contract2 contract);
}
