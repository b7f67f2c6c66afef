package obtator.jutils;

import java.util.EventObject;

/**
 * A timer going off: the object that set it and when it went off.
 */
public class TimerEvent extends EventObject
{
	private static final long serialVersionUID = 1L;

	private final long when;

	public TimerEvent(Object source, long when)
	{
		super(source);
		this.when = when;
	}

	public long getWhen()
	{
		return when;
	}
}
