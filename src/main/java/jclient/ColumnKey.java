package jclient;

/**
 * Identifies a column of a table, so that rows can keep values per column.
 */
public interface ColumnKey {
}
