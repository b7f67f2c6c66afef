package jtable.jtsrow;

/**
 * A row of a table model.
 */
public interface Row extends TableRow {
}
