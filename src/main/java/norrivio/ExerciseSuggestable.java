package norrivio;

import jclient.Quote;

import jibtypes.ExerciseContext;

/**
 * An attribute of an exercise request that holds a suggested value, picked from a list.
 */
public interface ExerciseSuggestable<T> {

	/** The values that may be suggested for the request. */
	T[] allowedValues( Quote quote, Attributes attributes, ExerciseContext exerciseContext);

	T currentValue();

	void assignValue( T value);

	String displayNameOf( T value);

	/** Whether the value stands for no suggestion. */
	boolean isNone( T value);

	Class<? extends Object> valueClass();

}
