package jfix;

/**
 * The id that the client gave an order, FIX tag 11 (ClOrdID).
 */
public class FixId {
    private final String m_id;

    public FixId(String id) {
        m_id = id;
    }

    @Override
    public String toString() {
        return m_id;
    }
}
