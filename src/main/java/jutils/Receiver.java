package jutils;

/**
 * Takes the values handed to it. The call goes by two names; an implementation overrides one.
 */
public interface Receiver<T> {

	default void receive(T value) {
		accept(value);
	}

	default void accept(T value) {
		receive(value);
	}
}
