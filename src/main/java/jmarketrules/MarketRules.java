package jmarketrules;

/**
 * The price step of a market as a fraction, such as 1/32 for bonds quoted in 32nds or 1/100 for
 * cents.
 */
public class MarketRules {
    private final long m_numerator;
    private final long m_denominator;

    public MarketRules(long numerator, long denominator) {
        if (denominator == 0) {
            throw new IllegalArgumentException("zero denominator");
        }
        m_numerator = numerator;
        m_denominator = denominator;
    }

    public long getNumerator() {
        return m_numerator;
    }

    public long getDenominator() {
        return m_denominator;
    }

    /** The step as a decimal. */
    public double getTickSize() {
        return (double) m_numerator / m_denominator;
    }

    /** The value of the fraction. */
    public double getValue() {
        return getTickSize();
    }

    /** The increments: this step at every price. */
    public IncrementRule getRules() {
        return new IncrementRule(new double[] { 0 }, new double[] { getTickSize() });
    }

    @Override
    public String toString() {
        return m_numerator + "/" + m_denominator;
    }
}
