/*
 * Callback that shows the panel of one main frame, run on each frame.
 */
package feature.mainwin;

import jclient.MainFrame;

class ShowPanelAction implements MainWinCallback {
	final MainWinController owner;

	ShowPanelAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.showPanel();
	}
}
