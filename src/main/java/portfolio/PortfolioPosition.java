package portfolio;

import jclient.MarketDataContract;

/**
 * A position of an account in one contract with its market value, in the contract's currency.
 */
public class PortfolioPosition extends HeldPosition {
    private final double marketValue;

    public PortfolioPosition(MarketDataContract contract, double quantity, double marketValue) {
        super(contract, quantity);
        this.marketValue = marketValue;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public String getCurrency() {
        return getContract().getCurrency();
    }
}
