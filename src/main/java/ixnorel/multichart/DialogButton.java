package ixnorel.multichart;

import javax.swing.JButton;

/**
 * A button of the dialog, in the dialog's font and without the focus frame.
 */
class DialogButton extends JButton {
	private static final long serialVersionUID = 1L;

	DialogButton(MultiChartsDialog dialog, String label) {
		super(label);
		setFont(dialog.getFont());
		setFocusPainted(false);
	}
}
