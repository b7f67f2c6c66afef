package jutils;

/**
 * Two indexed values of a series, such as its minimum and maximum.
 */
public class IndexedValuePair<T> {
	private final IndexedValue<T> first;
	private final IndexedValue<T> second;

	public IndexedValuePair(IndexedValue<T> first, IndexedValue<T> second) {
		this.first = first;
		this.second = second;
	}

	public IndexedValue<T> getFirst() {
		return first;
	}

	public IndexedValue<T> getSecond() {
		return second;
	}

	public IndexedValue<T> first() {
		return first;
	}

	public IndexedValue<T> second() {
		return second;
	}
}
