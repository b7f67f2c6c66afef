package jclient.login;

import obtator.jutils.TimerEvent;
import obtator.jutils.TimerListener;

final class ShutdownEventListener implements TimerListener
{
	@Override
	public void onTimer( TimerEvent event)
	{
		// Timer callback that forwards to DesktopSession.onShutdownEvent.
		DesktopSession.onShutdownEvent();
	}
}
