package jcolumn.greeks;

import javax.swing.SwingConstants;

import jtable.basic.TextRenderer;

/**
 * Renders theta values, right-aligned.
 */
class ThetaCellRenderer extends TextRenderer implements CellRenderer {
	private static final long serialVersionUID = 1L;

	ThetaCellRenderer() {
		super(SwingConstants.RIGHT);
	}
}
