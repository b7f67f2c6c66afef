package trader.rebalance.portfolio;

import javax.swing.JTable;

import trader.common.tag.TimeTagLabels;
import trader.rebalance.data.FractionalErrorHighlighter;
import trader.rebalance.data.RebalanceModel;

/**
 * The table of the rebalance window: the positions with their targets and orders. The targets
 * and the order quantities are edited in place; an order of a fraction of a contract is refused
 * with a message at its cell.
 */
public class PortfolioTable extends JTable {
	private static final long serialVersionUID = 1L;

	/** The column of the target shares. */
	static final int TARGET_COLUMN = 5;
	/** The column of the order quantities, known by the quantity key. */
	static final int ORDER_COLUMN = 6;

	private final RebalanceModel m_model;

	public PortfolioTable(RebalanceModel model) {
		super(model);
		m_model = model;
		setRowSelectionAllowed(true);
		getColumnModel().getColumn(TARGET_COLUMN).setCellEditor(model.getPortfolioEditor());
		getColumnModel().getColumn(ORDER_COLUMN).setCellEditor(model.getModelEditor());
		getColumnModel().getColumn(ORDER_COLUMN).setIdentifier(TimeTagLabels.QUANTITY.getKey());
	}

	/** An order quantity must be whole: a fraction is refused, and the cell is pointed at. */
	@Override
	public void setValueAt(Object value, int row, int column) {
		if (convertColumnIndexToModel(column) == ORDER_COLUMN && isFraction(value)) {
			new FractionalErrorHighlighter(m_model.rowAt(convertRowIndexToModel(row)), this).show();
			return;
		}
		super.setValueAt(value, row, column);
	}

	private static boolean isFraction(Object value) {
		try {
			double quantity = Double.parseDouble(String.valueOf(value).replace(",", "").trim());
			return quantity != Math.rint(quantity);
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Selects the row of the position.
	 *
	 * @return its index in the table, -1 when the table does not show it
	 */
	public int setSelected(PortfolioRow row) {
		int index = m_model.getRows().indexOf(row);
		if (index < 0) {
			return -1;
		}
		int viewIndex = convertRowIndexToView(index);
		getSelectionModel().setSelectionInterval(viewIndex, viewIndex);
		return viewIndex;
	}

	/** Selects the cell and makes it visible. */
	public void selectCell(int row, int column) {
		changeSelection(row, column, false, false);
	}
}
