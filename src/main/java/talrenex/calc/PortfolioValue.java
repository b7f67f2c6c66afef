package talrenex.calc;

/**
 * A value of a portfolio position, such as its realized PnL, with the metrics of the position it
 * was taken from; Double.MAX_VALUE when it is not known.
 */
public final class PortfolioValue {
    private final double m_value;
    private final Metrics m_metrics;

    public PortfolioValue(double value) {
        this(value, Double.MAX_VALUE);
    }

    public PortfolioValue(double value, double marketValue) {
        m_value = value;
        m_metrics = new Metrics(marketValue);
    }

    /** True for a value that is known and a number. */
    public static boolean hasValue(PortfolioValue value) {
        return value != null && value.m_value != Double.MAX_VALUE && !Double.isNaN(value.m_value);
    }

    public double getValue() {
        return m_value;
    }

    public Metrics getMetrics() {
        return m_metrics;
    }

    /** The figures of the position behind a value; Double.MAX_VALUE where one is not known. */
    public static final class Metrics {
        private final double m_marketValue;

        Metrics(double marketValue) {
            m_marketValue = marketValue;
        }

        public double getMarketValue() {
            return m_marketValue;
        }
    }
}
