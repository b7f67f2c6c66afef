package jclient.login;

import jutils.ErrorLog;

/** Runs the desktop's locked exit while holding the log lock. */
final class ExitLockTask implements Runnable
{
	@Override
	public void run()
	{
		synchronized ( ErrorLog.getLock())
		{
			DesktopSession.lockedExit();
		}
	}
}
