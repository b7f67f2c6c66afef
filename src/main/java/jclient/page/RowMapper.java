package jclient.page;

/**
 * Finds the table row that shows a row item.
 */
public interface RowMapper {
    /** The index of the row that shows the item, -1 when no row does. */
    int indexOf(Object item);
}
