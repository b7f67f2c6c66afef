package jutils;

/**
 * A value found at an index of a series, such as the lowest price of a range and where it is.
 */
public class IndexedValue<T> {
	private final int index;
	private final T value;

	public IndexedValue(int index, T value) {
		this.index = index;
		this.value = value;
	}

	public int getIndex() {
		return index;
	}

	public T getValue() {
		return value;
	}

	/** The index, as the left part of the pair. */
	public int getLeft() {
		return index;
	}

	/** The value, as the right part of the pair. */
	public T getRight() {
		return value;
	}

	@Override
	public String toString() {
		return value + "@" + index;
	}
}
