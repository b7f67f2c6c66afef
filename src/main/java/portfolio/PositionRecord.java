package portfolio;

import jclient.Contract2;

/**
 * A position record of the portfolio: its contract and whole quantity.
 */
public class PositionRecord implements PortfolioRecord {
    private final Contract2 contract;
    private final int quantity;

    public PositionRecord(Contract2 contract, int quantity) {
        this.contract = contract;
        this.quantity = quantity;
    }

    @Override
    public Contract2 getContract() {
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
