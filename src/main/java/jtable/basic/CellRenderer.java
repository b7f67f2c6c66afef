package jtable.basic;

/**
 * Renders the cells of a column.
 */
public interface CellRenderer {
}
