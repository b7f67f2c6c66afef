package jclient;

/**
 * Where a contract is listed: the codes of its exchanges.
 */
public class Listing {
    private final MarketDataContract m_contract;

    Listing(MarketDataContract contract) {
        m_contract = contract;
    }

    /** The exchanges, separated by commas: the exchange of the contract's definition. */
    public String getExchangeCodes() {
        return m_contract.getExchange();
    }
}
