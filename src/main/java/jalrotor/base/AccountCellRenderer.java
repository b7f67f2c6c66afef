package jalrotor.base;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the text cells of the account tables: the titles of the values, left aligned.
 */
class AccountCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 1L;

	AccountCellRenderer() {
		setHorizontalAlignment(LEFT);
	}
}
