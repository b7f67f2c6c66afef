/*
 * Callback that turns off user interaction on one main frame, run on each frame.
 */
package feature.mainwin;

import jclient.MainFrame;

class DisableAction implements MainWinCallback {
	final MainWinController owner;

	DisableAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.setInteractive(false);
	}
}
