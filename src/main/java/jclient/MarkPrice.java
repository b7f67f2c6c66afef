package jclient;

/**
 * The mark price of a contract as its market data gives it; Double.MAX_VALUE while there is none.
 */
public class MarkPrice {
    private final double m_value;

    public MarkPrice(double value) {
        m_value = value;
    }

    public double value() {
        return m_value;
    }
}
