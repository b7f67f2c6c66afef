package ixnorel.multichart;

import javax.swing.JLabel;

/**
 * The sign of a product, on the dialog's background.
 */
class SignLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	SignLabel(MultiChartsDialog dialog, String text) {
		super(text);
		setOpaque(true);
		setBackground(MultiChartsDialog.getBackgroundColor());
		setFont(dialog.getFont());
	}
}
