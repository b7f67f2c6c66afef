package jbook;

/**
 * Whether a book shows market depth (deep book) data.
 */
public final class DeepState {
    private volatile boolean m_active;

    public boolean isActive() {
        return m_active;
    }

    public void setActive(boolean active) {
        m_active = active;
    }
}
