package belvalio;

import elradex.LocationSource;

import jalrotor.PortfolioType;

import jclient.MarketDataContract;

/**
 * The account's own portfolio with nothing aggregated: the one the position columns read.
 */
public final class AccountAggregation extends NoAggregation {
    public static final AccountAggregation INSTANCE = new AccountAggregation();

    private AccountAggregation() {
    }

    @Override
    protected PortfolioType getPortfolioType() {
        return PortfolioType.IB;
    }

    @Override
    protected LocationSource getPosition(MarketDataContract contract) {
        return new LocationSource(getApplication().getCurrentAccount(), getPortfolioValue(getPortfolioType().portfolio(), contract));
    }
}
