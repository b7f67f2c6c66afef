package jutils.pattern.functor;

/**
 * A function of one argument. It goes by two names; an implementation overrides one.
 */
public interface Functor<A, R> {

	default R apply(A argument) {
		return collect(argument);
	}

	default R collect(A argument) {
		return apply(argument);
	}
}
