package norrivio;

import jclient.Quote;

import jibtypes.AttributeContext;

/**
 * An attribute that is edited by picking one of a list of values, such as a combo box of an
 * order ticket.
 */
public interface ChoiceAttribute<T> {

	T currentValue();

	void setCurrentValue( T value);

	/** The values to pick from for the order; null when there is nothing to pick. */
	T[] choices( Quote quote, Attributes holder, AttributeContext context);

	/** The text the value is listed with. */
	String displayName( T value);

	/** Whether the value stands for no value. */
	boolean isEmptyValue( T value);

}
