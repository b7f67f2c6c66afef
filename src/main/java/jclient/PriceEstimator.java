package jclient;

import feature.evrule.EstimateResult;

/**
 * Estimates the price of one unit of an instrument from a quoted price that does not come from
 * the market, such as an order's limit price: a factor-adjusted bond takes its factor, every other
 * instrument keeps the quoted price.
 */
public class PriceEstimator {
    private final BondFactors m_bondFactors;

    public PriceEstimator(BondFactors bondFactors) {
        m_bondFactors = bondFactors;
    }

    /** The estimate of the price; a factor-adjusted bond without a known factor gives an error. */
    public EstimateResult estimate(MarketDataContract instrument, double price) {
        EstimateResult result = new EstimateResult();
        result.setBase(price);
        if (instrument.isBond() && instrument.bondDetails() != null && instrument.bondDetails().hasFactorMultiplier()) {
            m_bondFactors.apply(instrument.symbol(), instrument.exchange(), instrument.instrumentType(), result, instrument.multiplier());
        }
        return result;
    }
}
