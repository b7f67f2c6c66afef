package veldaren.wintab;

/**
 * The session state of a window tab, kept in memory.
 */
public class DefaultTabSession implements TabSession {
    private final Object tab;
    private boolean active;

    /**
     * @param tab the tab whose state this is
     */
    public DefaultTabSession(Object tab) {
        this.tab = tab;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    @Override
    public String toString() {
        return "DefaultTabSession[" + tab + ", active=" + active + "]";
    }
}
