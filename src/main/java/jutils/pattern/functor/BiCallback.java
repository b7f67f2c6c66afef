package jutils.pattern.functor;

/**
 * Called with two values.
 */
public interface BiCallback<A, B, R> {

	R call(A first, B second);
}
