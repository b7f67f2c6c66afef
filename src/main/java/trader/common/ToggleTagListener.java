package trader.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Switches a toggle button to its other tag when it is clicked.
 */
class ToggleTagListener implements ActionListener {
	final ToggleTagButton button;

	ToggleTagListener(ToggleTagButton button) {
		this.button = button;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		ToggleTagButton.setToggled(button, !ToggleTagButton.isToggled(button));
		ToggleTagButton.refreshAppearance(button);
	}
}
