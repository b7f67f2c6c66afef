package jutils;

import java.util.AbstractList;

/**
 * The indexes of a range, as a list.
 */
public class IndexIterable<T> extends AbstractList<Integer> {
	private final IndexRange<?> range;

	public IndexIterable(IndexRange<?> range) {
		this.range = range;
	}

	@Override
	public Integer get(int i) {
		if (i < 0 || i >= size()) {
			throw new IndexOutOfBoundsException("Index " + i + " of " + size());
		}
		return range.getFrom() + i;
	}

	@Override
	public int size() {
		return range.size();
	}
}
