package portfolio;

import jclient.MarketDataContract;

/**
 * A position record of the portfolio: its contract and whole quantity.
 */
public class PositionRecord implements PortfolioRecord {
    private final MarketDataContract contract;
    private final int quantity;

    public PositionRecord(MarketDataContract contract, int quantity) {
        this.contract = contract;
        this.quantity = quantity;
    }

    @Override
    public MarketDataContract getContract() {
        return contract;
    }

    public int getConId() {
        return contract.getConid();
    }

    public int getQuantity() {
        return quantity;
    }

    @Override
    public String toString() {
        return quantity + " " + contract;
    }
}
