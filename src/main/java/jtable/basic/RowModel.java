package jtable.basic;

/**
 * A model of the rows of a table.
 */
public interface RowModel<T> {
}
