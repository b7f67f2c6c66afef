/*
 * Reconnects the shared connection with the read-only login the panel copied at construction;
 * connectSaved schedules it after a cancel.
 */
package jclient.readonly;

import obtator.jconnection.JTSAuthConnection;

class SavedLoginRunner implements Runnable {
	final JTSAuthConnection connection;
	final ReadOnlyLoginPanel panel;

	SavedLoginRunner(ReadOnlyLoginPanel panel, JTSAuthConnection connection) {
		this.panel = panel;
		this.connection = connection;
	}

	@Override
	public void run() {
		this.connection.connect(ReadOnlyLoginPanel.savedLoginOf(this.panel));
	}
}
