/*
 * Shutdown task that shuts down the API server through LoginTasks. Its completeness check reads
 * whether the context's API server is enabled.
 */
package jclient.login;

class ApiShutdownTask extends ShutdownTask
{
	@Override
	public void execute() { LoginTasks.shutdownApi( loginTasks); }
	@Override
	protected boolean isComplete() { return LoginTasks.getContext( loginTasks).getApiServer().isEnabled(); }
	@Override
	protected String getName() { return "Shutdown_API"; }
	ApiShutdownTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks loginTasks;
}
