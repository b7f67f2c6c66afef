package obtator.jutils.thread;

import java.awt.event.ActionListener;

import javax.swing.Timer;

/**
 * A Swing timer made through ManagedTimers.
 */
public class ManagedTimer extends Timer
{
	ManagedTimer(int delay, ActionListener listener)
	{
		super(delay, listener);
	}
}
