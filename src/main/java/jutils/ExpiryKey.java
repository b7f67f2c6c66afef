package jutils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time at which something expires or happened, ordered by that time.
 */
public class ExpiryKey implements Comparable<ExpiryKey> {
	private final long time;

	public ExpiryKey(long time) {
		this.time = time;
	}

	public long getTime() {
		return time;
	}

	public Date toDate() {
		return new Date(time);
	}

	/** The local date and time, e.g. "2024-03-15 16:00". */
	public String getDescription() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
	}

	@Override
	public int compareTo(ExpiryKey other) {
		return Long.compare(time, other.time);
	}

	@Override
	public boolean equals(Object obj) {
		return obj instanceof ExpiryKey && ((ExpiryKey) obj).time == time;
	}

	@Override
	public int hashCode() {
		return Long.hashCode(time);
	}

	@Override
	public String toString() {
		return getDescription();
	}
}
