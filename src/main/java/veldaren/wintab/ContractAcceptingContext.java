package veldaren.wintab;

import jclient.Contract2;

/**
 * Descendant interface for {@link WintabContext2} that allows a context to request
 * contracts or not.
 */
public interface ContractAcceptingContext extends WintabContext2 {
    /**
     * This method determines whether the context can accept the new contract.
     * @param contract  the new contract
     * @return true; if the context can accept the contract; false otherwise
     */
    public boolean acceptsContract (Contract2 contract);
}
