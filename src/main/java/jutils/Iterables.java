package jutils;

import java.util.Collection;
import java.util.Iterator;

/**
 * Elements of iterables.
 */
public final class Iterables {

	private Iterables() {
	}

	/** The one element; anything but exactly one element is an error. */
	public static <T> T single(Collection<T> items) {
		if (items.size() != 1) {
			throw new IllegalArgumentException("Expected one element, got " + items.size());
		}
		Iterator<T> it = items.iterator();
		return it.next();
	}
}
