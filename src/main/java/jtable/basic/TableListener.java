package jtable.basic;

/**
 * Listens to a table.
 */
public interface TableListener {
}
