package jmarketrules;

/**
 * A position or order quantity, which may be fractional.
 */
public final class Quantity extends Number {
    private static final long serialVersionUID = 1L;

    private final double m_value;

    public Quantity(double value) {
        m_value = value;
    }

    /** The quantity rounded half up to the decimals. */
    public static double round(double value, int decimals) {
        return RoundingUtils.round(value, decimals);
    }

    @Override
    public int intValue() {
        return (int) m_value;
    }

    @Override
    public long longValue() {
        return (long) m_value;
    }

    @Override
    public float floatValue() {
        return (float) m_value;
    }

    @Override
    public double doubleValue() {
        return m_value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Quantity && Double.compare(((Quantity) obj).m_value, m_value) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(m_value);
    }

    @Override
    public String toString() {
        return Double.toString(m_value);
    }
}
