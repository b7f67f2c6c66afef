/*
 * Shutdown task that closes the deep book clients held by the LoginTasks context.
 */
package jclient.login;

class DeepBookCloseTask extends ShutdownTask
{
	@Override
	public void execute()
	{
		LoginTasks.getContext( loginTasks).getDeepBook().closeClients();
	}

	@Override
	protected String getName() { return "Closing_deep_book_clients"; }
	DeepBookCloseTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks	loginTasks;
}
