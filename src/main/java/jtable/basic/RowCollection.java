package jtable.basic;

/**
 * Rows that can be walked and added to, such as a collector of tree rows.
 */
public interface RowCollection<T> extends Iterable<T> {

	boolean add(T row);
}
