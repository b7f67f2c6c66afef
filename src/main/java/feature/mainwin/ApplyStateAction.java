/*
 * Callback that tells one main frame to apply its stored state, run on each frame by the
 * controller.
 */
package feature.mainwin;

import jclient.MainFrame;

class ApplyStateAction implements MainWinCallback {
	final MainWinController owner;

	ApplyStateAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.applyState();
	}
}
