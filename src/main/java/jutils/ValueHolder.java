package jutils;

/**
 * Holds one value that may be read and replaced from any thread.
 */
public class ValueHolder<T> extends jutils.thread.ValueHolder<T> {

	public ValueHolder() {
	}

	public ValueHolder(T value) {
		super(value);
	}

	public T getValue() {
		return get();
	}

	public void setValue(T value) {
		set(value);
	}
}
