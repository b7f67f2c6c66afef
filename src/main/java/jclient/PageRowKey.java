package jclient;

/**
 * Names a row of a page: the page's id and the row's index.
 */
public final class PageRowKey {
    private final int m_pageId;
    private final int m_row;

    public PageRowKey(int pageId, int row) {
        m_pageId = pageId;
        m_row = row;
    }

    public int getPageId() {
        return m_pageId;
    }

    public int getRow() {
        return m_row;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PageRowKey && ((PageRowKey) o).m_pageId == m_pageId && ((PageRowKey) o).m_row == m_row;
    }

    @Override
    public int hashCode() {
        return m_pageId * 31 + m_row;
    }
}
