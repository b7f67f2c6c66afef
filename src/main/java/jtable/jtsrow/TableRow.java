package jtable.jtsrow;

/**
 * A row of a table that can be active (subscribed to its data) or not.
 */
public interface TableRow {

    boolean isActive();
}
