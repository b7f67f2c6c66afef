package jclient;

/**
 * What the user may do with a page: refresh its rows, and enter orders by touching its cells.
 */
public class PageOptions {
    private volatile boolean m_refreshable = true;
    private volatile boolean m_touchable;

    public boolean isRefreshable() {
        return m_refreshable;
    }

    public void setRefreshable(boolean refreshable) {
        m_refreshable = refreshable;
    }

    public boolean isTouchable() {
        return m_touchable;
    }

    public void setTouchable(boolean touchable) {
        m_touchable = touchable;
    }
}
