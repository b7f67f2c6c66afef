package jtable.layout;

/**
 * How the rows of a table are grouped.
 */
public enum RowGrouping {
    NESTED
}
