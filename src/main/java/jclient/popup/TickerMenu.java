package jclient.popup;

import obtator.trader.common.traverse.Traverser;

/**
 * A ticker popup menu that lays itself out while its items change and that the keyboard can
 * traverse.
 */
public interface TickerMenu {
    /** Lays the menu out again once the current changes are done. */
    void scheduleLayout();

    /** Fits the height of the menu to its items. */
    void adjustHeight();

    /** The menu's items are complete. */
    void notifyFinished();

    Traverser createTraverser();
}
