package jutils;

import java.util.ArrayList;
import java.util.List;

/**
 * Spans of time, such as the sessions of a trading day, in the order added.
 */
public class TimeSpanList {
	private final List<TimeSpan> spans = new ArrayList<TimeSpan>();

	public void addSpan(TimeSpan span) {
		spans.add(span);
	}

	/** True when a span holds the time. */
	public boolean contains(long time) {
		for (TimeSpan s : spans) {
			if (s.contains(time)) {
				return true;
			}
		}
		return false;
	}
}
