package jutils;

/**
 * Takes the values handed to it. The call goes by two names; an implementation overrides one.
 */
public interface Receiver<T> extends ValueCallback<T> {

	default void receive(T value) {
		accept(value);
	}

	@Override
	default void accept(T value) {
		receive(value);
	}
}
