package jclient;

/**
 * Told when a contract has loaded its details.
 */
public interface ContractListener {
    /**
     * @param info the description of the contract
     * @param row the row that shows the contract, or null
     */
    void onLoaded(MarketDataContract contract, ContractInfo info, ClientContext row);
}
