package jtable.row;

import jcolumn.sort.SortDirection;

/**
 * The key that orders a group of rows. A key compares itself with another key under a primary
 * and a secondary direction; implementations define one of the three comparison methods, which
 * the other two call.
 */
public interface SortKey {

	/** No key at all. */
	SortKey NONE = new SentinelKey("NONE");
	/** An empty key. */
	SortKey BLANK = new SentinelKey("BLANK");
	/** The key of a row that belongs to no group. */
	SortKey NO_KEY = new SentinelKey("NO_KEY");

	default int compareTo(SortKey other, SortDirection primary, SortDirection secondary) {
		return compareWith(other, primary, secondary);
	}

	default int compareWith(SortKey other, SortDirection primary, SortDirection secondary) {
		return compare(other, primary, secondary);
	}

	default int compare(SortKey other, SortDirection primary, SortDirection secondary) {
		return compareTo(other, primary, secondary);
	}

	/**
	 * A shared key that sorts before every other key and equals only itself.
	 */
	final class SentinelKey implements SortKey {
		private final String m_name;

		private SentinelKey(String name) {
			m_name = name;
		}

		@Override
		public int compareTo(SortKey other, SortDirection primary, SortDirection secondary) {
			return other == this ? 0 : primary.result(-1);
		}

		@Override
		public String toString() {
			return m_name;
		}
	}
}
