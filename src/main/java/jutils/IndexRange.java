package jutils;

/**
 * The indexes from a start up to an end (not included), kept inside the series that the counter
 * counts.
 */
public class IndexRange<T> {
	private final IndexCounter counter;
	private final int from;
	private final int to;

	public IndexRange(IndexCounter counter, int from, int to) {
		this.counter = counter;
		this.from = from;
		this.to = to;
	}

	public int getFrom() {
		return Math.max(0, from);
	}

	public int getTo() {
		return Math.min(counter.size(), to);
	}

	public int size() {
		return Math.max(0, getTo() - getFrom());
	}
}
