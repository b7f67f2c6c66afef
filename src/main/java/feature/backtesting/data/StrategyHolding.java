package feature.backtesting.data;

import jclient.MarketDataContract;

/**
 * A position of a strategy as a scan row gives it: the primary value is its price.
 */
public class StrategyHolding extends StrategyPosition {

    public StrategyHolding(MarketDataContract contract, double primary, double weight, double secondary) {
        super(contract, primary, weight, secondary);
    }
}
