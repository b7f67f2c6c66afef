package jtable.basic;

import java.awt.FontMetrics;

import javax.swing.JLabel;

import jcolumn.Column;

/**
 * Fits column header texts into their width.
 */
public final class ColumnHeaderLabels {

	private ColumnHeaderLabels() {
	}

	/**
	 * Shows the column's header text, or its compact text when the full one is wider than the
	 * width; compact forces the compact text.
	 */
	public static void fitText(JLabel label, int width, Column column, boolean compact) {
		String text = column.getHeaderText();
		FontMetrics metrics = label.getFontMetrics(label.getFont());
		if (compact || (text != null && metrics.stringWidth(text) > width)) {
			text = column.getCompactHeaderText();
		}
		label.setText(text);
	}
}
