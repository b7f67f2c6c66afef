package jclient.login;

/**
 * Shutdown step that closes the deep book clients of the session context.
 */
class DeepBookCloseTask extends ShutdownTask
{
	@Override
	public void execute()
	{
		LoginTasks.getContext( this0).getDeepBook().closeClients();
	}

	@Override
	protected String getName() { return "Closing_deep_book_clients"; }
	DeepBookCloseTask( LoginTasks this0_) { this0 = this0_; }
	final LoginTasks	this0;
}
