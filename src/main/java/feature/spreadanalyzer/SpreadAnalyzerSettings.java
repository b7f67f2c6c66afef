package feature.spreadanalyzer;

import java.io.Serializable;

/**
 * The parameters of a spread analysis: the volatility that prices are scanned with, NaN for each
 * contract's own, and the range of underlying prices scanned, as a fraction of the price.
 */
public class SpreadAnalyzerSettings implements Serializable {
    private static final long serialVersionUID = 1L;

    private final double m_volatility;
    private final double m_range;

    public SpreadAnalyzerSettings(double volatility, double range) {
        m_volatility = volatility;
        m_range = range;
    }

    public double getVolatility() {
        return m_volatility;
    }

    public double getRange() {
        return m_range;
    }
}
