/*
 * Runnable that calls LoginTasks.exitSessionGracefully with the stored flag and traces whether it
 * runs on the event dispatch thread.
 */
package jclient.login;

import javax.swing.SwingUtilities;

import jutils.ErrorLog;

/** Runs the graceful session exit and logs its start and end. */
class SessionExitTask implements Runnable
{
	final boolean graceful;
	final LoginTasks loginTasks;

	SessionExitTask( LoginTasks loginTasks_, boolean graceful_) { loginTasks = loginTasks_; graceful = graceful_; }

	@Override
	public void run()
	{
		ErrorLog.trace( "Started invoke 'exitSessionGracefully' in AWT thread. In event thread = " +
				SwingUtilities.isEventDispatchThread());

		// Any Throwable, errors included, is logged and swallowed, so the calling thread never
		// sees a failed exit.
		try
		{
			ErrorLog.info( "Started 'saveSettingsAndExitSession'");
			LoginTasks.exitSessionGracefully( loginTasks, graceful);
			ErrorLog.info( "Finished 'saveSettingsAndExitSession'");
		}
		catch( Throwable e)
		{
			ErrorLog.error( "Can't exitSessionGracefully", e);
		}
	}
}
