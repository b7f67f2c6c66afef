package scanner.sidecar.vehicle;

/**
 * A range of values; an open side is infinite.
 */
public class RangeValue {
    private final double m_min;

    private final double m_max;

    public RangeValue(double min, double max) {
        m_min = min;
        m_max = max;
    }

    public double getMin() {
        return m_min;
    }

    public double getMax() {
        return m_max;
    }
}
