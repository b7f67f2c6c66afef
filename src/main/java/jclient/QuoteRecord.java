package jclient;

/**
 * The market data record of a quote of an option chain: the quote of one contract, which is
 * active while the contract's market data is followed.
 */
public class QuoteRecord extends jclient.record.QuoteRecord {
    private final Contract2 m_contract;

    public QuoteRecord() {
        this(null);
    }

    public QuoteRecord(Contract2 contract) {
        m_contract = contract;
    }

    public Contract2 getContract() {
        return m_contract;
    }

    public boolean isActive() {
        return m_contract != null && m_contract.getMarketData().isFollowed();
    }
}
