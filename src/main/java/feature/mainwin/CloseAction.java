/*
 * Callback that closes one main frame, run on each frame by the controller.
 */
package feature.mainwin;

import jclient.MainFrame;

class CloseAction implements MainWinCallback {
	final MainWinController owner;

	CloseAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.close();
	}
}
