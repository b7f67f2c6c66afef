package jfix;

/**
 * Base of the application requests that a user confirms or that the server may reject; the body
 * gives the request kind in tag 6040.
 */
public abstract class FixRequest extends FixMessageBase
{
	protected FixRequest()
	{
	}
}
