package jutils;

import java.util.Iterator;

/**
 * Elements of iterables.
 */
public final class IterableHelper {

	private IterableHelper() {
	}

	/** The first element, or the fallback when there is none. */
	public static <T> T firstOrDefault(Iterable<? extends T> items, T fallback) {
		if (items == null) {
			return fallback;
		}
		Iterator<? extends T> it = items.iterator();
		return it.hasNext() ? it.next() : fallback;
	}
}
