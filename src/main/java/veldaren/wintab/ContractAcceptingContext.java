package veldaren.wintab;

import jclient.MarketDataContract;

/**
 * Descendant interface for {@link WindowTabContext} that allows a context to request
 * contracts or not.
 */
public interface ContractAcceptingContext extends WindowTabContext {
    /**
     * This method determines whether the context can accept the new contract.
     * @param contract  the new contract
     * @return true; if the context can accept the contract; false otherwise
     */
    public boolean acceptsContract (MarketDataContract contract);
}
