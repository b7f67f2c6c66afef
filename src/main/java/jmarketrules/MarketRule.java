package jmarketrules;

/**
 * A rule that gives an amount for a market: a target or limit value.
 */
public interface MarketRule {
    double getValue();
}
