package trader.option.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import jclient.MarketDataContract;
import jclient.RowData;

import trader.option.data.OptionModel;

/**
 * A double click on an option of the chain makes it the next leg of the page's spread: a cell of
 * the left half picks the call of the row, one of the right half its put.
 */
class ChainLegListener extends MouseAdapter {
	final OptionTraderPage page;
	final OptionChainTable table;

	ChainLegListener(OptionTraderPage page, OptionChainTable table) {
		this.page = page;
		this.table = table;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() != 2 || !SwingUtilities.isLeftMouseButton(e) || page.getComboPage() == null
				|| !(table.getClientModel() instanceof OptionModel)) {
			return;
		}
		int row = table.rowAtPoint(e.getPoint());
		int column = table.columnAtPoint(e.getPoint());
		if (row < 0 || column < 0) {
			return;
		}
		boolean call = table.convertColumnIndexToModel(column) < table.getModel().getColumnCount() / 2;
		RowData data = ((OptionModel) table.getClientModel()).getRow(table.convertRowIndexToModel(row), call);
		MarketDataContract option = data == null ? null : data.getContract();
		if (!MarketDataContract.isEmpty(option)) {
			page.setComboInstrument(option, page.getComboPage().getSpreadBuilder().getCombo().getLegs().size());
		}
	}
}
