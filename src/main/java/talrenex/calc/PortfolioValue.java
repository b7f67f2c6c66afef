package talrenex.calc;

/**
 * A value of a portfolio position, such as its realized PnL; Double.MAX_VALUE when it is not
 * known.
 */
public final class PortfolioValue {
    private final double m_value;

    public PortfolioValue(double value) {
        m_value = value;
    }

    /** True for a value that is known and a number. */
    public static boolean hasValue(PortfolioValue value) {
        return value != null && value.m_value != Double.MAX_VALUE && !Double.isNaN(value.m_value);
    }

    public double getValue() {
        return m_value;
    }
}
