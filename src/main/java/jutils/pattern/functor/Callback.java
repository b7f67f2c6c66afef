package jutils.pattern.functor;

/**
 * Called with one value, such as an error or an event.
 */
public interface Callback<A, R> {

	R call(A value);

	/** The value as an event; the result is dropped. */
	default void onEvent(A value) {
		call(value);
	}
}
