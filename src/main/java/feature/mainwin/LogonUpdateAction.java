/*
 * Callback that forwards a logon update to one main frame, run on each frame.
 */
package feature.mainwin;

import jclient.MainFrame;

class LogonUpdateAction implements MainWinCallback {
	final MainWinController owner;

	LogonUpdateAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.onHandleLogonUpdate();
	}
}
