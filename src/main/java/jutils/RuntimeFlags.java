package jutils;

/**
 * A value found at an index of a series, such as the lowest price of a range and where it is.
 */
public class RuntimeFlags<T> {
	private final int index;
	private final T value;

	public RuntimeFlags(int index, T value) {
		this.index = index;
		this.value = value;
	}

	public int getIndex() {
		return index;
	}

	public T getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value + "@" + index;
	}
}
