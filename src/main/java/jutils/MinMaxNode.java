package jutils;

/**
 * A value of a series and its index.
 */
public class MinMaxNode<T> {
	private final Integer index;
	private final T value;

	public MinMaxNode(Integer index, T value) {
		this.index = index;
		this.value = value;
	}

	public Integer getIndex() {
		return index;
	}

	public T getValue() {
		return value;
	}
}
