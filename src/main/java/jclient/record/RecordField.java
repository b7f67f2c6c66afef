package jclient.record;

/** A field of a contract's market data record, known by name. */
public final class RecordField {
    private final String m_name;

    public RecordField(String name) {
        m_name = name;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RecordField && ((RecordField) o).m_name.equals(m_name);
    }

    @Override
    public int hashCode() {
        return m_name.hashCode();
    }

    @Override
    public String toString() {
        return m_name;
    }
}
