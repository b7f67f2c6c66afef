package jtable.row;

/**
 * An action that a click on part of a row's cell triggers.
 */
public interface RowAction {
}
