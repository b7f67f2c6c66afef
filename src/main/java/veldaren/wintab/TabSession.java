package veldaren.wintab;

/**
 * The state of a window tab that lasts for the session: whether it is active.
 */
public interface TabSession {

    boolean isActive();

    void setActive(boolean active);
}
