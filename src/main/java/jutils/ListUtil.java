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
	 * Binary search in a sorted list: the index of the key, or (-(insertion point) - 1) when it is
	 * not there.
	 */
	public static <T extends Comparable<? super T>> int find(List<? extends T> list, T key) {
		return Collections.binarySearch(list, key);
	}
}
