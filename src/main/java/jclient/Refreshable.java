package jclient;

/**
 * A menu or panel that updates its items to the current selection.
 */
public interface Refreshable {
    /** Updates the items to the current selection; implementations override this or refreshPanel. */
    default void refreshSelection() {
        refreshPanel();
    }

    /** Updates the panel's content; implementations override this or refreshSelection. */
    default void refreshPanel() {
        refreshSelection();
    }

    /** Stops the updates of the panel; one without updates of its own has none to stop. */
    default void stopPanel() {
    }
}
