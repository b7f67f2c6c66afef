package jclient;

/**
 * The state of a window that outlives it: whether it was put to sleep with its tab set rather
 * than closed.
 */
public class WindowState {
    private volatile boolean m_hibernated;

    public boolean isHibernated() {
        return m_hibernated;
    }

    public void setHibernated(boolean hibernated) {
        m_hibernated = hibernated;
    }
}
