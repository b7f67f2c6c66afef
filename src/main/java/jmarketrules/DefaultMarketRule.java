package jmarketrules;

/**
 * A market rule of a fixed amount.
 */
public class DefaultMarketRule implements MarketRule {
    private final double m_value;

    public DefaultMarketRule(double value) {
        m_value = value;
    }

    @Override
    public double getValue() {
        return m_value;
    }

    @Override
    public String toString() {
        return Double.toString(m_value);
    }
}
