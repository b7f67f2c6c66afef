package jutils;

/**
 * Decides which items pass. An implementation overrides accept or test; the other name reaches
 * it.
 */
public interface Filter<T> {

	default boolean accept(T item) {
		return test(item);
	}

	default boolean test(T item) {
		return accept(item);
	}
}
