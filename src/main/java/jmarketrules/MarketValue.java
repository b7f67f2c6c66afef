package jmarketrules;

/**
 * A value at market prices.
 */
public class MarketValue {
    private final double m_value;

    public MarketValue(double value) {
        m_value = value;
    }

    public double getValue() {
        return m_value;
    }

    @Override
    public String toString() {
        return Double.toString(m_value);
    }
}
