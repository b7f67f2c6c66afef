package jutils.async;

/**
 * A request whose answers go to its listeners, until it is destroyed.
 */
public interface Request<T> {

	void addListener(AsyncListener<T> listener);

	void start();

	void destroy();
}
