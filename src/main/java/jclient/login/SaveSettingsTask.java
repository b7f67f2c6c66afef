package jclient.login;

class SaveSettingsTask extends ShutdownTask
{
	/**
	 * Runs only as the shutdown save step; the two flags are passed as given.
	 */
	@Override
	public void execute() { LoginTasks.saveSettings( this0, true, false); }
	/**
	 * Reports true exactly when saving settings is enabled.
	 */
	@Override
	protected boolean isComplete() { return LoginTasks.isSaveSettingsEnabled( this0); }
	@Override
	protected String getName() { return "Saving_Settings"; }
	SaveSettingsTask( LoginTasks this0_) { this0 = this0_; }
	final LoginTasks this0;
}
