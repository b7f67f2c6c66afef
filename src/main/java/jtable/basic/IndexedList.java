package jtable.basic;

/**
 * A list of rows that are addressed by index.
 */
public interface IndexedList<T> {

	T get(int index);

	T remove(int index);

	boolean remove(Object row);

	int insert(int index, T row);

	int size();
}
