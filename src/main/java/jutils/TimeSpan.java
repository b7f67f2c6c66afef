package jutils;

/**
 * A span of time from a start to an end, in milliseconds.
 */
public class TimeSpan {
	private final long start;
	private final long end;

	public TimeSpan(long start, long end) {
		this.start = start;
		this.end = end;
	}

	public long getStart() {
		return start;
	}

	public long getEnd() {
		return end;
	}

	/** True when the time is inside, the start included and the end not. */
	public boolean contains(long time) {
		return time >= start && time < end;
	}
}
