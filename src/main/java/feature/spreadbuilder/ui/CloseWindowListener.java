package feature.spreadbuilder.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The close button of the sidecar's footer: disposes the sidecar window.
 */
class CloseWindowListener implements ActionListener {
	final ButtonBarPanel owner;

	CloseWindowListener(ButtonBarPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ButtonBarPanel.closeWindowOf(owner);
	}
}
