package jclient.login;

class ApiShutdownTask extends ShutdownTask
{
	@Override
	public void execute() { LoginTasks.shutdownApi( this0); }
	/**
	 * Reports true exactly when the API server is enabled.
	 */
	@Override
	protected boolean isComplete() { return LoginTasks.getContext( this0).getApiServer().isEnabled(); }
	@Override
	protected String getName() { return "Shutdown_API"; }
	ApiShutdownTask( LoginTasks this0_) { this0 = this0_; }
	final LoginTasks this0;
}
