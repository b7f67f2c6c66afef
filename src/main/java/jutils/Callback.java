package jutils;

/**
 * Called with each value of type T. The call goes by two names; an implementation overrides one.
 */
public interface Callback<T> {

	default void onEvent(T value) {
		invoke(value);
	}

	default void invoke(T value) {
		onEvent(value);
	}
}
