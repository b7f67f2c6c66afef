package jcolumn.greeks;

import javax.swing.SwingConstants;

import jtable.basic.TextRenderer;

/**
 * Renders vega values, right-aligned.
 */
class VegaCellRenderer extends TextRenderer implements CellRenderer {
	private static final long serialVersionUID = 1L;

	VegaCellRenderer() {
		super(SwingConstants.RIGHT);
	}
}
