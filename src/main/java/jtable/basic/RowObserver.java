package jtable.basic;

/**
 * Is told when rows are added to or removed from a table.
 */
public interface RowObserver<T> {

	void onRowAdded(T row);

	void onRowRemoved(T row);
}
