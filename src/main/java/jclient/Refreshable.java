package jclient;

/**
 * A menu or panel that updates its items to the current selection.
 */
public interface Refreshable {
    void refreshSelection();
}
