package veldaren.wintab;

/**
 * Holds one value of a window tab model, which can be read and replaced.
 */
public class ValueHolder<T> extends jutils.thread.ValueHolder<T> {

    public ValueHolder(T value) {
        super(value);
    }

    public T getValue() {
        return get();
    }
}
