/*
 * Callback that hides the panel of one main frame, run on each frame.
 */
package feature.mainwin;

import jclient.MainFrame;

class HidePanelAction implements MainWinCallback {
	final MainWinController owner;

	HidePanelAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.hidePanel();
	}
}
