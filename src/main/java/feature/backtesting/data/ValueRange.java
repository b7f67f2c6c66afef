package feature.backtesting.data;

import jutils.ErrorLog;

/**
 * A range of values from low to high, such as the balance range in which a rebalance keeps the
 * account.
 */
public class ValueRange {
    private final double m_low;
    private final double m_high;

    public ValueRange(double low, double high) {
        m_low = low;
        m_high = high;
    }

    public double getLow() {
        return m_low;
    }

    public double getHigh() {
        return m_high;
    }

    /**
     * True for a range with two valid ends.
     */
    public static boolean isValid(ValueRange range) {
        return range != null && ErrorLog.isValid(range.m_low) && ErrorLog.isValid(range.m_high);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ValueRange)) {
            return false;
        }
        ValueRange o = (ValueRange) other;
        return Double.compare(m_low, o.m_low) == 0 && Double.compare(m_high, o.m_high) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(m_low) * 31 + Double.hashCode(m_high);
    }

    @Override
    public String toString() {
        return m_low + " - " + m_high;
    }
}
