package jutils.pattern.functor;

/**
 * Turns a value into another.
 */
public interface Transformer<A, R> {

	R transform(A value);
}
