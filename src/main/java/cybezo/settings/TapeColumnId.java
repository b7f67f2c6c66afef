package cybezo.settings;

/**
 * The columns of the time and sales tape that have their own rendering, by their column id.
 */
public enum TapeColumnId {
    BOUNDED_RANGE_SIZE(1),
    IMPLIED_RANGE_SIZE(2);

    private final int m_id;

    TapeColumnId(int id) {
        m_id = id;
    }

    public int id() {
        return m_id;
    }
}
