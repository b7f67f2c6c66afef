/*
 * Callback that refreshes one main frame and then updates its status bar.
 */
package feature.mainwin;

import jclient.MainFrame;

class RefreshAction implements MainWinCallback {
	final MainWinController owner;

	RefreshAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.refresh();
		panel.getStatusBar().update();
	}
}
