package jutils.thread;

import java.util.Comparator;

/**
 * Orders entries from the least recently used.
 */
class AgeComparator implements Comparator<Expirable> {

	@Override
	public int compare(Expirable a, Expirable b) {
		return Long.compare(a.getLastAccessTime(), b.getLastAccessTime());
	}
}
