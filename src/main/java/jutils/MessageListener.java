package jutils;

/**
 * Told of each message of type T.
 */
public interface MessageListener<T> {

	void onMessage(T message);
}
