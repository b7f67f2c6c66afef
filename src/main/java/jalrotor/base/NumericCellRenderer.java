package jalrotor.base;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the amounts of an account table right aligned, so their digits line up.
 */
class NumericCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	NumericCellRenderer() {
		setHorizontalAlignment(RIGHT);
	}
}
