package trader.common;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Runs the button's actions and opens its menu below it, over the parent.
 */
class ContextMenuButtonListener implements ActionListener {
	final ContextMenuButton button;
	final Container parent;

	ContextMenuButtonListener(ContextMenuButton button, Container parent) {
		this.button = button;
		this.parent = parent;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		button.runActions();
		Point below = SwingUtilities.convertPoint(button, 0, button.getHeight(), parent);
		button.showPopup(parent, below.x, below.y);
	}
}
