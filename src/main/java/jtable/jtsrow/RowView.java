package jtable.jtsrow;

/**
 * A row as a view shows it.
 */
public interface RowView {
}
