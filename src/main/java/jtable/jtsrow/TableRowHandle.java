package jtable.jtsrow;

/**
 * The handle a table gives to one of its rows.
 */
public interface TableRowHandle {
}
