package jclient.popup;

import jclient.CustomTable;

import jcolumn.Column;

/**
 * An item of a column's sort menu; it is brought up to date for the column that the menu opens
 * on.
 */
public interface SortItem {
    void update(CustomTable table, Column column);
}
