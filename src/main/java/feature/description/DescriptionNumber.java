package feature.description;

import java.text.NumberFormat;

/**
 * A number of a description, with grouping and a fixed number of decimals.
 */
public class DescriptionNumber {
    private final double m_value;
    private final boolean m_percent;
    private final int m_decimals;

    /**
     * @param percent true to show the value as a percentage, as "12.5%" for 0.125
     */
    public DescriptionNumber(double value, boolean percent, int decimals) {
        m_value = value;
        m_percent = percent;
        m_decimals = decimals;
    }

    /**
     * A number shown with up to four decimals, as many as it needs.
     */
    public DescriptionNumber(double value, boolean percent) {
        this(value, percent, -1);
    }

    @Override
    public String toString() {
        if (Double.isNaN(m_value) || m_value == Double.MAX_VALUE) {
            return "";
        }
        NumberFormat format = m_percent ? NumberFormat.getPercentInstance() : NumberFormat.getNumberInstance();
        format.setMaximumFractionDigits(m_decimals < 0 ? 4 : m_decimals);
        format.setMinimumFractionDigits(m_decimals < 0 ? 0 : m_decimals);
        return format.format(m_value);
    }
}
