package jutils;

/**
 * A condition that holds or not, by itself or for an item. An implementation overrides isMet or
 * test; the other names reach it.
 */
public interface Condition<T> extends Filter<T> {

	default boolean isMet() {
		return test(null);
	}

	default boolean test(T item) {
		return isMet();
	}

	/** The current state of the condition. */
	default boolean getValue() {
		return isMet();
	}

	@Override
	default boolean accept(T item) {
		return test(item);
	}
}
