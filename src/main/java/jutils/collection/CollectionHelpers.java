package jutils.collection;

import java.util.Iterator;
import java.util.Map;

/**
 * Helpers for entries and elements of collections.
 */
public final class CollectionHelpers {

	private CollectionHelpers() {
	}

	/** The value of the entry, or null for no entry. */
	public static <V> V getValue(Map.Entry<?, V> entry) {
		return entry == null ? null : entry.getValue();
	}

	/** The elements joined with ", ". */
	public static String join(Iterator<?> it) {
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(it.next());
		}
		return sb.toString();
	}
}
