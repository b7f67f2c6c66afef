/*
 * Thread for a shutdown task that ignores interrupt calls while the task reports itself
 * uninterruptible.
 */
package jclient.login;

import jutils.JtsThread;

final class InterruptableShutdownThread extends JtsThread	
{
	@Override
	public void interrupt()		{ if ( ! task.isUninterruptible()) super.interrupt(); }
	InterruptableShutdownThread( ShutdownTask task_, String msg_)
	{
		super( task_, msg_);
		task = task_;
	}
	private final ShutdownTask task;
}
