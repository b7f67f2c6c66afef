package jutils;

import java.util.Collection;
import java.util.Comparator;
import java.util.TreeSet;

/**
 * Ordered selections of collections.
 */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	/** The items in the given order, each once by that order. */
	public static <T> TreeSet<T> select(Collection<? extends T> items, Comparator<? super T> order) {
		TreeSet<T> result = new TreeSet<T>(order);
		result.addAll(items);
		return result;
	}
}
