package cybezo.data;

import java.util.Objects;

/**
 * Names a piece of chart data: its name, the source that serves it, and the style it is shown in.
 * Keys are equal when all three are.
 */
public final class DataKey {
    private final String m_name;
    private final String m_source;
    private final int m_style;

    public DataKey(String name, String source, int style) {
        m_name = name;
        m_source = source;
        m_style = style;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataKey)) {
            return false;
        }
        DataKey other = (DataKey) obj;
        return m_style == other.m_style && Objects.equals(m_name, other.m_name) && Objects.equals(m_source, other.m_source);
    }

    @Override
    public int hashCode() {
        return Objects.hash(m_name, m_source, m_style);
    }

    @Override
    public String toString() {
        return m_source == null && m_style == 0 ? m_name : m_name + "/" + m_source + "/" + m_style;
    }
}
