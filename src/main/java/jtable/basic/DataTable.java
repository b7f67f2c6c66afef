package jtable.basic;

/**
 * A table of data rows.
 */
public interface DataTable<T> {
}
