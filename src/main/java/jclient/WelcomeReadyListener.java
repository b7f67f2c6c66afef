/*
 * Once the welcome feature is ready, shows the error log with the given contract id on the
 * launcher owner's frame.
 */
package jclient;

import jutils.ErrorLog;

class WelcomeReadyListener implements feature.welcome.WelcomeListener {
	WelcomeReadyListener(WelcomeLauncher f, String conId) {
		this.f = f;
		this.conId = conId;
	}
	
	final WelcomeLauncher f;
	final String conId;
	@Override
	public void onReady() {
		ErrorLog.show( WelcomeLauncher.ownerOf(f).getFrame(), false,  conId);
	}
}
