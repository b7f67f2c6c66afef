package jutils;

/**
 * Told of each new value. The change goes by three names; an implementation overrides one, and
 * each of the others reaches it.
 */
public interface ValueListener<T> {

	default void valueChanged(T value) {
		onValueChanged(value);
	}

	default void onValueChanged(T value) {
		onValue(value);
	}

	default void onValue(T value) {
		valueChanged(value);
	}
}
