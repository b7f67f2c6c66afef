package jutils.pattern.functor;

/**
 * A function of one argument.
 */
public interface UnaryFunctor<A, R> {

	R apply(A argument);
}
