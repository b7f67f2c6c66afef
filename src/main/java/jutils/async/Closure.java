package jutils.async;

/**
 * A callback handed on with the work that it completes.
 */
public interface Closure<T> extends Callback<T> {
}
