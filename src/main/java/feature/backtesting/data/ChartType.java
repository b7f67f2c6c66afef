package feature.backtesting.data;

/**
 * A kind of chart of the tool, by its value; a value of 0 or a disabled kind is not shown.
 */
public class ChartType {
    private final int m_value;
    private final boolean m_disabled;

    public ChartType(int value, boolean disabled) {
        m_value = value;
        m_disabled = disabled;
    }

    public int getValue() {
        return m_value;
    }

    public boolean isDisabled() {
        return m_disabled;
    }
}
