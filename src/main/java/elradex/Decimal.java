package elradex;

/**
 * A quantity held as a double, such as the size of a position.
 */
public final class Decimal extends Number {
    private static final long serialVersionUID = 1L;

    private final double m_value;

    public Decimal(double value) {
        m_value = value;
    }

    public double getValue() {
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
