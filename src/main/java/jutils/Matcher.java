package jutils;

/**
 * Tells whether an item matches.
 */
public interface Matcher<T> extends Filter<T> {

	boolean matches(T item);

	@Override
	default boolean accept(T item) {
		return matches(item);
	}
}
