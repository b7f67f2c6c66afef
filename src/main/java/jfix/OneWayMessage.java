package jfix;

/**
 * Base of the small application messages about routes and server lists, which the client sends
 * without waiting for an answer.
 */
public abstract class OneWayMessage extends FixMessageBase
{
	protected OneWayMessage()
	{
	}
}
