package feature.backtesting.data;

import jclient.Contract2;

/**
 * A position of a strategy as a scan row gives it: the primary value is its price.
 */
public class StrategyHolding extends StrategyPosition {

    public StrategyHolding(Contract2 contract, double primary, double weight, double secondary) {
        super(contract, primary, weight, secondary);
    }
}
