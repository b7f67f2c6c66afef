package talrenex.calc;

/**
 * The value of a calculation as a number; Double.MAX_VALUE stands for no value.
 */
public final class DecimalValue extends Number {
    private static final long serialVersionUID = 1L;

    private final double m_value;

    public DecimalValue(double value) {
        m_value = value;
    }

    public double toDouble() {
        return m_value;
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
    public String toString() {
        return String.valueOf(m_value);
    }
}
