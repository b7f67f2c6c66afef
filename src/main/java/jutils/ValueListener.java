package jutils;

/**
 * Told of each new value. The change goes by two names; an implementation overrides one.
 */
public interface ValueListener<T> {

	default void valueChanged(T value) {
		onValueChanged(value);
	}

	default void onValueChanged(T value) {
		valueChanged(value);
	}
}
