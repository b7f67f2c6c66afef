package jutils.pattern.functor;

/**
 * A function of two arguments.
 */
public interface BiFunctor<A, B, R> {

	R apply(A first, B second);
}
