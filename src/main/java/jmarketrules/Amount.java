package jmarketrules;

/**
 * An amount of money, in a currency when one is given.
 */
public class Amount {
    private final double m_value;
    private final String m_currency;

    public Amount(double value) {
        this(value, null);
    }

    public Amount(double value, String currency) {
        m_value = value;
        m_currency = currency;
    }

    public double getValue() {
        return m_value;
    }

    /** The amount rounded half up to the decimals. */
    public static double round(double value, int decimals) {
        return RoundingUtils.round(value, decimals);
    }

    @Override
    public String toString() {
        return m_currency == null ? Double.toString(m_value) : m_value + " " + m_currency;
    }
}
