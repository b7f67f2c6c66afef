package jutils;

/**
 * Told when the watched value of type T changes. The call goes by two names; an implementation
 * overrides one.
 */
public interface ChangeHandler<T> {

	default void onChange(T value) {
		onEvent(value);
	}

	default void onEvent(T value) {
		onChange(value);
	}
}
