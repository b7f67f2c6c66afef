package trader.option.logic;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected rows of an option trader table as text: one line a row, the cells
 * separated by tabs.
 */
public class TableRowTransferHandler extends TransferHandler {
	private static final long serialVersionUID = 1L;

	@Override
	public int getSourceActions(JComponent component) {
		return COPY;
	}

	@Override
	protected Transferable createTransferable(JComponent component) {
		if (!(component instanceof JTable)) {
			return null;
		}
		JTable table = (JTable) component;
		int[] rows = table.getSelectedRows();
		if (rows.length == 0) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		for (int row : rows) {
			if (text.length() > 0) {
				text.append('\n');
			}
			appendRow(table, row, text);
		}
		return new StringSelection(text.toString());
	}

	/** Appends the cells of the row that are copied. */
	protected void appendRow(JTable table, int row, StringBuilder text) {
		for (int column = 0; column < table.getColumnCount(); column++) {
			if (column > 0) {
				text.append('\t');
			}
			Object value = table.getValueAt(row, column);
			text.append(value == null ? "" : value);
		}
	}
}
