package jutils.collection;


/**
 * Null-safe checks of collections and other iterables.
 */
public final class CollectionChecks {

	private CollectionChecks() {
	}

	public static boolean isEmpty(Iterable<?> items) {
		return items == null || !items.iterator().hasNext();
	}
}
