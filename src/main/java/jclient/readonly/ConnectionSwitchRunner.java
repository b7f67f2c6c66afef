/*
 * Second step of the switch to trading: clears the manager's read-only flag, then reconnects the
 * shared connection with the new trading login.
 */
package jclient.readonly;

import obtator.jclient.login.LoginUser;
import obtator.jconnection.JTSAuthConnection;

class ConnectionSwitchRunner implements Runnable {
	final JTSAuthConnection connection;
	final LoginUser session;
	final ReadOnlyLoginPanel panel;

	ConnectionSwitchRunner(ReadOnlyLoginPanel panel, JTSAuthConnection connection, LoginUser session) {
		this.panel = panel;
		this.connection = connection;
		this.session = session;
	}

	@Override
	public void run() {
		ReadOnlyManager.getInstance().setReadOnlyActive(false);
		this.connection.connect(this.session);
	}
}
