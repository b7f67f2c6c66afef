package jclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import feature.evrule.CalculationError;
import feature.evrule.CalculationFailure;
import feature.evrule.EvaluationResult;

import jfix.InstrumentDetails;

/**
 * The factors of factor-adjusted bonds, by symbol and exchange: the share of the face value that
 * is still outstanding, which turns a quoted price into the price of one unit.
 */
public class BondFactors {
    private final Map<String, Double> m_factors = new ConcurrentHashMap<String, Double>();

    private static String key(String symbol, String exchange) {
        return symbol + "@" + exchange;
    }

    public void setFactor(String symbol, String exchange, double factor) {
        m_factors.put(key(symbol, exchange), Double.valueOf(factor));
    }

    /** The factor of the bond; Double.MAX_VALUE when it is not known. */
    public double multiplier(MarketDataContract c) {
        Double factor = c == null ? null : m_factors.get(key(c.symbol(), c.exchange()));
        return factor == null ? Double.MAX_VALUE : factor.doubleValue();
    }

    /**
     * Applies the bond's factor to the result's value: a price of 98 with a factor of 0.5 gives
     * 49. Without a factor the result takes an error instead.
     */
    public void apply(String symbol, String exchange, InstrumentDetails instrument, EvaluationResult result, double multiplier) {
        Double factor = m_factors.get(key(symbol, exchange));
        if (factor == null) {
            result.addError(new CalculationFailure(CalculationError.ErrorType.MISSING_BOND_FACTOR_MULTIPLIER));
            return;
        }
        result.setValue(result.value() * factor.doubleValue());
    }
}
