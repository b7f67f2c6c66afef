package generictick;

/**
 * The value of a tick with its display text.
 */
public final class TickEntry {
    private final double m_value;
    private final String m_text;

    public TickEntry(double value, String text) {
        m_value = value;
        m_text = text;
    }

    public double getValue() {
        return m_value;
    }

    public String getText() {
        return m_text;
    }

    @Override
    public String toString() {
        return m_text;
    }
}
