package talrenex.calc;

import jmarketrules.MarketRules;

/**
 * The calculation of one position: the price that it is valued at, as a ratio.
 */
public interface PositionCalc {

    MarketRules getMarketRules();
}
