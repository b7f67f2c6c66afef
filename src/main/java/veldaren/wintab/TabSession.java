package veldaren.wintab;

import belvalio.AbstractContent;

/**
 * The state of a window tab that lasts for the session: whether it is active, and the loading of
 * its content.
 */
public interface TabSession {

    boolean isActive();

    void setActive(boolean active);

    /** Loads the content of the tab that is not loaded yet, through the content's loader. */
    void load(AbstractContent content);
}
