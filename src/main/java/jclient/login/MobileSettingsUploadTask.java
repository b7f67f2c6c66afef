/*
 * Shutdown task that uploads the account's mobile settings. Its completeness check is true only
 * when LoginTasks has both settings saving and mobile upload enabled.
 */
package jclient.login;

class MobileSettingsUploadTask extends ShutdownTask
{
	@Override
	protected boolean isComplete() { return LoginTasks.isSaveSettingsEnabled( loginTasks) && LoginTasks.isMobileUploadEnabled( loginTasks); }
	@Override
	protected String getName() { return "Uploading_Mobile_Settings"; }
	@Override
	public void execute() { LoginTasks.getContext( loginTasks).getAccount().getMobileSettings().upload(); }
	MobileSettingsUploadTask( LoginTasks loginTasks_) { loginTasks = loginTasks_; }
	final LoginTasks loginTasks;
}
