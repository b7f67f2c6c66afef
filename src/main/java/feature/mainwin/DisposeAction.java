/*
 * Callback that resets the event state of one main frame, run on each frame.
 */
package feature.mainwin;

import jclient.MainFrame;

class DisposeAction implements MainWinCallback {
	final MainWinController owner;

	DisposeAction(MainWinController owner) {
		this.owner = owner;
	}

	@Override
	public void apply(MainFrame panel) {
		panel.getEvents().reset();
	}
}
