/*
 * Opens the owner panel's popup, anchored on the given button, each time that button fires an
 * action.
 */
package scanner.sidecar.vehicle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Reacts to button events.
 *
 */
class ButtonClickHandler implements ActionListener {

	final JButton preferenceButton;
	final IndustrySelectionPanel owner;
	
	ButtonClickHandler(IndustrySelectionPanel ptu, JButton preferenceButton) {
		this.owner = ptu;
		this.preferenceButton = preferenceButton;
	}
	
	public void actionPerformed(final ActionEvent e) {
		this.owner.showPopup(this.preferenceButton);
	};
}
