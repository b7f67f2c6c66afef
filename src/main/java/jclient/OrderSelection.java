package jclient;

/**
 * The orders selected in a page's order table.
 */
public interface OrderSelection {
    /** Forgets the selected orders. */
    void reset();
}
