package cybezo.data.series;

import org.jfree.data.xy.YIntervalSeries;

import com.ib.support.indicator.IndicatorValue;

/**
 * The cloud between the two leading spans of an Ichimoku indicator: one item a time at which
 * both spans have a value, from the lower to the higher of the two.
 */
public class IchimokuSeries extends YIntervalSeries {
    private static final long serialVersionUID = 1L;

    private final IndicatorValue m_first;
    private final IndicatorValue m_second;

    public IchimokuSeries(Comparable key, IndicatorValue first, IndicatorValue second) {
        super(key);
        m_first = first;
        m_second = second;
        int count = Math.min(first.size(), second.size());
        for (int i = 0; i < count; i++) {
            double a = first.valueAt(i);
            double b = second.valueAt(i);
            add(first.timeAt(i), (a + b) / 2, Math.min(a, b), Math.max(a, b));
        }
    }

    /** The span whose value at the item is greater than or equal to the other's. */
    public IndicatorValue getGteValue(int item) {
        return m_first.valueAt(item) >= m_second.valueAt(item) ? m_first : m_second;
    }

    /** The span whose value at the item is below the other's. */
    public IndicatorValue getLtValue(int item) {
        return getGteValue(item) == m_first ? m_second : m_first;
    }
}
