package jclient.login;

class SessionCleanupTask implements Runnable
{
	@Override
	public void run() { DesktopSession.cleanupSession( this0); }
	SessionCleanupTask( DesktopSession this0_) { this0 = this0_; }
	final DesktopSession this0;
}
