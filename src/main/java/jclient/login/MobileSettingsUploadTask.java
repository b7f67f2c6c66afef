package jclient.login;

class MobileSettingsUploadTask extends ShutdownTask
{
	/**
	 * Reports true only when settings saving and mobile upload are both enabled.
	 */
	@Override
	protected boolean isComplete() { return LoginTasks.isSaveSettingsEnabled( this0) && LoginTasks.isMobileUploadEnabled( this0); }
	@Override
	protected String getName() { return "Uploading_Mobile_Settings"; }
	@Override
	public void execute() { LoginTasks.getContext( this0).getAccount().getMobileSettings().upload(); }
	MobileSettingsUploadTask( LoginTasks this0_) { this0 = this0_; }
	final LoginTasks this0;
}
