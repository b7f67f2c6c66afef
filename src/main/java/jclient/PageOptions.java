package jclient;

/**
 * What the user may do with a page: refresh its rows, enter orders by touching its cells, sort,
 * filter and drag its rows, and edit its cells.
 */
public class PageOptions {
    private volatile boolean m_refreshable = true;
    private volatile boolean m_touchable;
    private volatile boolean m_sortable = true;
    private volatile boolean m_filterable = true;
    private volatile boolean m_draggable = true;
    private volatile boolean m_editable = true;

    public boolean isRefreshable() {
        return m_refreshable;
    }

    public boolean isTouchable() {
        return m_touchable;
    }

    public void setTouchable(boolean touchable) {
        m_touchable = touchable;
    }

    public void setSortable(boolean sortable) {
        m_sortable = sortable;
    }

    /** Whether the contracts that the page takes are filtered: while its rows may be filtered. */
    public boolean isFiltered() {
        return m_filterable;
    }

    public void setFilterable(boolean filterable) {
        m_filterable = filterable;
    }

    public void setDraggable(boolean draggable) {
        m_draggable = draggable;
    }

    public void setEditable(boolean editable) {
        m_editable = editable;
    }
}
