package jclient;

/**
 * The market data record of a quote of an option chain: the quote of one contract, which is
 * active while the contract's market data is followed.
 */
public class QuoteRecord extends jclient.record.QuoteRecord {
    /** The contract whose quote this is: a snapshot names its own, a bare record none. */
    public MarketDataContract getContract() {
        return null;
    }

    public boolean isActive() {
        MarketDataContract contract = getContract();
        return contract != null && contract.getMarketData().isFollowed();
    }
}
