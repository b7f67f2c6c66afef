package jutils;

/**
 * Two indexed values of a series, such as its minimum and maximum.
 */
public class ItemLabelGenerator<T> {
	private final RuntimeFlags<T> first;
	private final RuntimeFlags<T> second;

	public ItemLabelGenerator(RuntimeFlags<T> first, RuntimeFlags<T> second) {
		this.first = first;
		this.second = second;
	}

	public RuntimeFlags<T> getFirst() {
		return first;
	}

	public RuntimeFlags<T> getSecond() {
		return second;
	}

	public RuntimeFlags<T> first() {
		return first;
	}

	public RuntimeFlags<T> second() {
		return second;
	}
}
