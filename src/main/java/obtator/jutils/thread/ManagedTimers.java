package obtator.jutils.thread;

import java.awt.event.ActionListener;

/**
 * Makes the client's Swing timers.
 */
public final class ManagedTimers
{
	private ManagedTimers()
	{
	}

	public static ManagedTimer create(int delay, ActionListener listener)
	{
		return new ManagedTimer(delay, listener);
	}
}
