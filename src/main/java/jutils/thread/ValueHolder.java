/*
 * Single mutable value whose get and set both synchronize on the instance; the default constructor
 * starts it at null.
 */
package jutils.thread;

public class ValueHolder<T> {
	private T value;

	public synchronized T get() {
		return value;
	}

	public synchronized void set(T t) {
		value = t;
	}

	public ValueHolder() {
		this(null);
	}

	public ValueHolder(T t) {
		value = t;
	}
}
