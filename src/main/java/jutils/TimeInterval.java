package jutils;

/**
 * The times from a start to an end, both included.
 */
public class TimeInterval {
	private final long start;
	private final long end;

	public TimeInterval(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	public long getLength() {
		return end - start;
	}
}
