package jtable.layout;

/**
 * The kind of columns a table adds.
 */
public enum IColumnType {
    ORDER_COLUMNS
}
