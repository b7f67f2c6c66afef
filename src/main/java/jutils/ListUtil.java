package jutils;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * First, last and search in lists.
 */
public final class ListUtil {

	private ListUtil() {
	}

	/** The last element, or null for a null or empty list. */
	public static <T> T last(List<T> list) {
		return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
	}

	public static <T> T getLast(List<T> list) {
		return last(list);
	}

	/** The first element, or null when there is none. */
	public static <T> T first(Iterable<T> items) {
		if (items == null) {
			return null;
		}
		Iterator<T> it = items.iterator();
		return it.hasNext() ? it.next() : null;
	}

	/**
	 * Binary search in a sorted list: the item equal to the key, else the nearer of its two
	 * neighbours by {@link DistanceComparable#distanceTo}; null for an empty list.
	 */
	public static <T extends DistanceComparable<T, ? extends Comparable>> T find(List<T> list, T key) {
		if (list.isEmpty()) {
			return null;
		}
		int index = Collections.binarySearch(list, key);
		if (index >= 0) {
			return list.get(index);
		}
		int insert = -index - 1;
		if (insert == 0) {
			return list.get(0);
		}
		if (insert == list.size()) {
			return list.get(insert - 1);
		}
		T before = list.get(insert - 1);
		T after = list.get(insert);
		return key.distanceTo(after).compareTo(key.distanceTo(before)) < 0 ? after : before;
	}
}
