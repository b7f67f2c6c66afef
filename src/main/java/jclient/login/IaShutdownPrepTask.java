/*
 * Shutdown task that hands IA shutdown preparation to LoginTasks, under the name
 * Prepare_Shutdown_IA.
 */
package jclient.login;

class IaShutdownPrepTask extends ShutdownTask
{
	@Override
	protected void execute() { LoginTasks.prepareIaShutdown( loginTasks); }
	@Override
	protected String getName() { return "Prepare_Shutdown_IA"; }
	IaShutdownPrepTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks loginTasks;
}
