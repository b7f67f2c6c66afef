/*
 * Deferred start of a trading login: JtsLauncher.runWhenInstalled runs it, and it hands the typed
 * credentials to the panel.
 */
package jclient.readonly;

import obtator.jclient.login.LoginUser;

class LoginRunner implements Runnable {
	final LoginUser loginSession;
	final ReadOnlyLoginPanel panel;

	LoginRunner(ReadOnlyLoginPanel panel, LoginUser loginSession) {
		this.panel = panel;
		this.loginSession = loginSession;
	}

	@Override
	public void run() {
		ReadOnlyLoginPanel.startLogin(this.panel, this.loginSession);
	}
}
