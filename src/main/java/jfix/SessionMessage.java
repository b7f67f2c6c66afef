package jfix;

/**
 * Base of the session level messages, such as the heartbeat, which have a FIX message type of
 * their own.
 */
public abstract class SessionMessage extends FixMessageBase
{
	protected SessionMessage(char msgType)
	{
		super(msgType);
	}

	/** Writes a bare value and SOH, for a message that is a single value. */
	public static void appendValue(StringBuffer buffer, int value)
	{
		buffer.append(value).append(obtator.jfix.FixMessageBase.SOH);
	}
}
