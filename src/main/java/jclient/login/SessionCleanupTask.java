package jclient.login;

class SessionCleanupTask implements Runnable
{
	@Override
	public void run() { DesktopUtils.cleanupSession( this0); }
	SessionCleanupTask( DesktopUtils this0_) { this0 = this0_; }
	final DesktopUtils this0;
}
