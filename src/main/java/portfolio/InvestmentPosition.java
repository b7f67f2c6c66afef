package portfolio;

import com.ib.jolt.ref.interest.Currency;

import jclient.MarketDataContract;

/**
 * A position of an investment strategy, with its share of the allocation.
 */
public interface InvestmentPosition extends Position {

    double getAllocationPercent();

    double getPrice();

    Currency getCurrency();

    /** How the position's value is calculated. */
    Object getCalculation();
}
