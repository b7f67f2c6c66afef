package trader.option.logic;

import javax.swing.JTable;

/**
 * Copies the selected option rows as text: only the first column, which names the option.
 */
public class OptionTransferHandler extends TableRowTransferHandler {
	private static final long serialVersionUID = 1L;

	@Override
	protected void appendRow(JTable table, int row, StringBuilder text) {
		if (table.getColumnCount() > 0) {
			Object value = table.getValueAt(row, 0);
			text.append(value == null ? "" : value);
		}
	}
}
