package jcolumn;

import java.awt.Component;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jclient.ClientContext;

import jtable.basic.ClientTableModel;

import trader.common.tag.TimeTagLabels;

/**
 * Column of the side of a trade row, BUY or SELL, whose click opens the trade's details.
 */
public class ActionColumn extends Column {

	public ActionColumn() {
		super(-1);
	}

	/** The place of the column in its layout's columns; -1 outside a layout. */
	public int getIndex() {
		return getLayout() != null ? getLayout().getColumns().indexOf(this) : -1;
	}

	@Override
	protected Object getDisplayValue(ClientContext row) {
		if (row == null || row.getPositionSize() == 0) {
			return null;
		}
		return row.getPositionSize() < 0 ? jfix.OrderSide.SELL.toString() : jfix.OrderSide.BUY.toString();
	}

	/** Shows the contract, side and quantity of the row with the given id in the table of c. */
	public static void openDetails(Component c, int rowId) {
		JTable table = c instanceof JTable ? (JTable) c : (JTable) SwingUtilities.getAncestorOfClass(JTable.class, c);
		if (table == null || !(table.getModel() instanceof ClientTableModel)) {
			return;
		}
		for (Object row : ((ClientTableModel<?>) table.getModel()).getRowList()) {
			if (row instanceof ClientContext && ((ClientContext) row).id() == rowId) {
				ClientContext trade = (ClientContext) row;
				String text = trade.getContract() + "\n" + new ActionColumn().getDisplayValue(trade) + " "
						+ Math.abs(trade.getPositionSize());
				JOptionPane.showMessageDialog(table, text, TimeTagLabels.POSITION.getText(),
						JOptionPane.INFORMATION_MESSAGE);
				return;
			}
		}
	}
}
