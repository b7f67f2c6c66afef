package jtable.row;

/**
 * A row of a row model.
 */
public interface TableRow {
}
