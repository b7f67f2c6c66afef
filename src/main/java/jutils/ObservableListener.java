package jutils;

/**
 * Told when an observed value changes.
 */
public interface ObservableListener<T> extends ChangeHandler<T> {
}
