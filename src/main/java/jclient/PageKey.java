package jclient;

/**
 * Names a page: its type and its id.
 */
public class PageKey {
    /** The main page of the session. */
    public static final PageKey MAIN = new PageKey(0, 0);

    private final int m_type;
    private final int m_id;

    public PageKey(int type, int id) {
        m_type = type;
        m_id = id;
    }

    /** The id of the page among the pages of its type. */
    public int getId() {
        return m_id;
    }

    /** The type of the page; -1 for a page of no type. */
    public int getType() {
        return m_type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PageKey && ((PageKey) o).m_type == m_type && ((PageKey) o).m_id == m_id;
    }

    @Override
    public int hashCode() {
        return m_type * 31 + m_id;
    }
}
