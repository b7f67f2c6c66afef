package ixnorel.multichart;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Makes the link label of the dialog act as a link: the hand cursor over it, and a click closes
 * the dialog.
 */
class LinkClickListener extends MouseAdapter {
	private final MultiChartsDialog dialog;

	LinkClickListener(MultiChartsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		e.getComponent().setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		dialog.onCancel();
	}
}
