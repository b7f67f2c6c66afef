/*
 * Callback that reloads one main frame, run on each frame by the controller.
 */
package feature.mainwin;

import jclient.MainFrame;

class ReloadAction implements MainWinCallback {
	final MainWinController owner;

	ReloadAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.reload();
	}
}
