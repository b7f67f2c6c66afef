package jclient.login;

class IaShutdownPrepTask extends ShutdownTask
{
	/**
	 * Delegates shutdown preparation to LoginTasks.prepareIaShutdown for this session.
	 */
	@Override
	protected void execute() { LoginTasks.prepareIaShutdown( this0); }
	@Override
	protected String getName() { return "Prepare_Shutdown_IA"; }
	IaShutdownPrepTask( LoginTasks this0_) { this0 = this0_; }
	final LoginTasks this0;
}
