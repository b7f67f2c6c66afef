/*
 * Shutdown task that saves settings through LoginTasks with the fixed flags true and false. Its
 * completeness check mirrors whether settings saving is enabled.
 */
package jclient.login;

class SaveSettingsTask extends ShutdownTask
{
	@Override
	public void execute() { LoginTasks.saveSettings( loginTasks, true, false); }
	@Override
	protected boolean isComplete() { return LoginTasks.isSaveSettingsEnabled( loginTasks); }
	@Override
	protected String getName() { return "Saving_Settings"; }
	SaveSettingsTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks loginTasks;
}
