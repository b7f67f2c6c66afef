package trader.alert.table.condition;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

/**
 * Copies the selected condition of a condition table as text.
 */
public class ConditionTransferHandler extends TransferHandler {
	/**
	 * @param context where the conditions are used
	 * @param toolbar the toolbar of the table
	 */
	public ConditionTransferHandler(ConditionContext context, ConditionToolbar toolbar) {
	}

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
		int row = table.getSelectedRow();
		if (row < 0) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		for (int column = 0; column < table.getColumnCount(); column++) {
			if (column > 0) {
				text.append(' ');
			}
			text.append(table.getValueAt(row, column));
		}
		return new StringSelection(text.toString());
	}
}
