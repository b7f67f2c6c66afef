package jcolumn.quotedetails;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * The last group of columns of the quote details panel, whose values are shown in bold.
 */
public final class LastGroupColumn {

	private LastGroupColumn() {
	}

	/** Gives the label the style of the group's values: its font in bold. */
	public static void applyStyle(JLabel label) {
		label.setFont(label.getFont().deriveFont(Font.BOLD));
	}
}
