package feature.selector.menu;

/**
 * A popup menu whose items the feature selector fills and shows or hides.
 */
public interface SelectorPopup {

    /**
     * Lays the popup out again once the current events are done.
     */
    void scheduleLayout();

    /**
     * Fits the height of the popup to its items.
     */
    void adjustHeight();

    /**
     * The selector finished filling the popup.
     */
    void notifyFinished();
}
