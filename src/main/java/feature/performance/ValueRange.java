package feature.performance;

/**
 * A named range of values, such as a cash balance before and after its conversion: the low value
 * and the high value.
 */
public class ValueRange extends BreakdownRow {
    private final String m_name;
    private final Double m_low;
    private final Double m_high;

    public ValueRange(String name, Double low, Double high) {
        m_name = name;
        m_low = low;
        m_high = high;
    }

    @Override
    public String getName() {
        return m_name;
    }

    public Double getLow() {
        return m_low;
    }

    public Double getHigh() {
        return m_high;
    }

    /**
     * The high end of the range.
     */
    @Override
    public double getValue() {
        return m_high == null ? Double.MAX_VALUE : m_high.doubleValue();
    }
}
