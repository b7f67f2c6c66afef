/*
 * Runnable that runs DesktopSession's cleanup for the session it was given.
 */
package jclient.login;

class SessionCleanupTask implements Runnable
{
	@Override
	public void run() { DesktopSession.cleanupSession( session); }
	SessionCleanupTask( DesktopSession session_) { session = session_; }
	final DesktopSession session;
}
