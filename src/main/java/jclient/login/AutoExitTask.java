/*
 * Shutdown task that tells the auto-exit handler the session is exiting, under the name
 * Closing_auto_exit_window.
 */
package jclient.login;

import feature.configure.data_holders.AutoExitHandler;

class AutoExitTask extends ShutdownTask
{
	@Override
	public void execute()
	{
		AutoExitHandler exitHandler = LoginTasks.getExitHandler( loginTasks);
		// When no exit handler is present, the task does nothing.
		if ( exitHandler == null)
			return;

		LoginTasks.getExitHandler( loginTasks).onSessionExit();
	}

	@Override
	protected String getName() { return "Closing_auto_exit_window"; }
	AutoExitTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks	loginTasks;
}
