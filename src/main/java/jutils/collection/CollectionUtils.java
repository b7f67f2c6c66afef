package jutils.collection;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Null-safe sizes and views of collections and arrays.
 */
public final class CollectionUtils {

	private CollectionUtils() {
	}

	/** A fixed-size list view of the array; null gives an empty list. */
	@SafeVarargs
	public static <T> List<T> asList(T... items) {
		return items == null ? Collections.<T>emptyList() : Arrays.asList(items);
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}

	public static int size(Collection<?> c) {
		return c == null ? 0 : c.size();
	}

	public static int size(Object[] items) {
		return items == null ? 0 : items.length;
	}
}
