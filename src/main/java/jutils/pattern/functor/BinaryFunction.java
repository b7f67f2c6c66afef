package jutils.pattern.functor;

/**
 * A function of two arguments.
 */
public interface BinaryFunction<A, B, R> {

	R apply(A first, B second);
}
