/*
 * Each click on the toolbar button asks ReadOnlyManager to switch mode; the event itself is
 * ignored.
 */
package jclient.readonly;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
	final ReadOnlyToolbar toolbar;

	ToggleActionListener(ReadOnlyToolbar toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ReadOnlyManager.switchMode();
	}
}
