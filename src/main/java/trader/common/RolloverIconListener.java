package trader.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JMenuItem;

/**
 * Shows a menu item's selected icon while the mouse is over it.
 */
class RolloverIconListener extends MouseAdapter {
	final JMenuItem item;
	final Icon selected;
	final Icon unselected;

	RolloverIconListener(JMenuItem item, Icon selected, Icon unselected) {
		this.item = item;
		this.selected = selected;
		this.unselected = unselected;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		item.setIcon(selected);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		item.setIcon(unselected);
	}
}
