package jutils.pattern.functor;

/**
 * A function of two arguments.
 */
public interface Functor2<A, B, R> {

	R apply(A first, B second);
}
