/*
 * Action listener that, on each action, reads the name field's current text and submits it through
 * the name panel's static helper.
 */
package feature.sidecar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextSubmitListener implements ActionListener {
	private final ListBaseNamePanel owner;

	TextSubmitListener(ListBaseNamePanel panel) {
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ListBaseNamePanel.submitNameOf(this.owner, ListBaseNamePanel.nameFieldOf(this.owner).getText());
	}
}
