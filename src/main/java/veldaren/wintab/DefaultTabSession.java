package veldaren.wintab;

import belvalio.AbstractContent;
import belvalio.ContentLoader;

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
    public void load(AbstractContent content) {
        ContentLoader loader = content.getLoader();
        if (loader != null) {
            loader.loadContent(content);
        }
    }

    @Override
    public String toString() {
        return "DefaultTabSession[" + tab + ", active=" + active + "]";
    }
}
