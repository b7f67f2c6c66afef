package jclient;

/**
 * A page that is shown in a table.
 */
public interface TablePage {
    /** The table that shows the page, or null while none does. */
    CustomTable getTable();

    /** Tells the views of the page that all its rows may have changed. */
    void fireChanged();
}
