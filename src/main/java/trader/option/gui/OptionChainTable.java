package trader.option.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.event.ChangeListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

import feature.font.FontType;

import jclient.BaseChainRow;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.QuoteRecord;
import jclient.RowData;

import jcolumn.Layout;

import belvalio.IContentProvider;

import jtable.basic.BasicTablePanel;
import jtable.basic.RowList;
import jtable.overline.OverlineComponent;

import pelbetec.selection.SelectedItem;

import trader.option.OptionContext;
import trader.option.data.ChainData;
import trader.option.data.OptionModel;

/**
 * The table of an option chain. A click on the description header sorts the chain by strike,
 * ascending first and then in turn descending.
 */
public class OptionChainTable extends BasicTablePanel<ClientContext> {
	private static final long serialVersionUID = 1L;

	/** Guard flags read by the chain's helpers; they stay false. */
	public static boolean flowFlag;
	public static boolean INVERTED;

	private boolean m_descending = true;
	private final OptionContext m_owner;
	private final ChainData m_data;
	private final ChainRefreshListener m_refreshListener;
	/** The table that shows the pinned rows of the same chain beside this one, if any. */
	private OptionChainTable m_twin;
	/** Shows the chain of the selected instrument again. */
	private final ChangeListener m_reloadCallback = event -> {
		removeOverline();
		getModel().reload();
	};

	public OptionChainTable(OptionModel model) {
		super(model);
		m_owner = null;
		m_data = null;
		m_refreshListener = null;
	}

	/** The table of the chain that the data holds for the context, in the layout's columns. */
	public OptionChainTable(OptionContext context, OptionModel model, ChainData data, IContentProvider provider, Layout layout) {
		super(model);
		m_owner = context;
		m_data = data;
		m_refreshListener = new ChainRefreshListener(this);
		data.addListener(m_refreshListener);
		model.addTableModelListener(new RowInsertListener(this));
		setTableHeader(new OptionChainTableHeader(this, getColumnModel()));
		getColumnModel().addColumnModelListener(new ColumnChangeListener(this));
	}

	@Override
	public void destroy() {
		if (m_data != null) {
			m_data.removeListener(m_refreshListener);
		}
		super.destroy();
	}

	/** The chain's model; null only while the table is being made. */
	@Override
	public OptionModel getModel() {
		TableModel model = super.getModel();
		return model instanceof OptionModel ? (OptionModel) model : null;
	}

	/** The chain's model. */
	public OptionModel getTableModel() {
		return getModel();
	}

	/** The model whose columns the header shows, the table's own. */
	OptionModel twinModel() {
		return getModel();
	}

	FontType getFontType() {
		return FontType.OPTION_TRADER;
	}

	/** The header's grid is drawn in the colour of the table's grid. */
	Color getBorderColor() {
		return getGridColor();
	}

	Color getHeaderCustomBackground(TableColumn column) {
		return getTableHeader().getBackground();
	}

	/** The header text is brightened as the cells are while the chain is not active. */
	Color getHeaderRegularForeground(Color color) {
		OptionModel model = getModel();
		return model == null || color == null ? color : model.adjust(color);
	}

	/** Lays the table out again for the rows it shows now. */
	static void refreshTable(OptionChainTable table) {
		table.resizeAndRepaint();
	}

	/** Lays the table out again once columns are added or removed. */
	static void _access$400(OptionChainTable table) {
		refreshTable(table);
	}

	/** The context of the chain that the table shows; null for a table of a model alone. */
	static OptionContext getOwner(OptionChainTable table) {
		return table.m_owner;
	}

	/** The underlying whose chain the table shows, or null while it shows none. */
	static MarketDataContract getTarget(OptionChainTable table) {
		return table.m_data == null ? null : table.m_data.getUnderlying();
	}

	/** Hears the chain's instruments and shows the chain again. */
	static ChangeListener getCallback(OptionChainTable table) {
		return table.m_reloadCallback;
	}

	static OptionChainTable getTwin(OptionChainTable table) {
		return table.m_twin;
	}

	/** Repaints the rows that show the record's contract, on either side. */
	static void _access$900(OptionChainTable table, QuoteRecord record) {
		OptionModel model = table.getModel();
		for (int row = 0; row < model.getRowCount(); row++) {
			if (MarketDataContract.isSame(record.getContract(), model.getRow(row, true).getContract())
					|| MarketDataContract.isSame(record.getContract(), model.getRow(row, false).getContract())) {
				model.fireTableRowsUpdated(row, row);
			}
		}
	}

	/** A row added to the chain is shown, so it starts to take its market data. */
	void onRowAdded(BaseChainRow row) {
		row.onShow();
	}

	/** Selects the row that shows the contract on either side; none leaves the selection as it is. */
	public void selectContract(MarketDataContract contract) {
		OptionModel model = getModel();
		for (int row = 0; row < model.getRowCount(); row++) {
			if (MarketDataContract.isSame(contract, model.getRow(row, true).getContract())
					|| MarketDataContract.isSame(contract, model.getRow(row, false).getContract())) {
				selectRow(this, model.getRow(row, true));
				return;
			}
		}
	}

	/** Selects the rows whose options the items name; no items clear the selection. */
	static void setSelection(OptionChainTable table, SelectedItem[] items) {
		table.clearSelection();
		OptionModel model = (OptionModel) table.getClientModel();
		for (SelectedItem item : items) {
			for (int row = 0; row < model.getRowCount(); row++) {
				if (MarketDataContract.isSame(item.getContract(), model.getRow(row, true).getContract())
						|| MarketDataContract.isSame(item.getContract(), model.getRow(row, false).getContract())) {
					int viewRow = table.convertRowIndexToView(row);
					table.addRowSelectionInterval(viewRow, viewRow);
				}
			}
		}
	}

	/** Selects the row that shows the option, on either side, and scrolls it into view. */
	static void selectRow(OptionChainTable table, RowData data) {
		OptionModel model = table.getModel();
		for (int row = 0; row < model.getRowCount(); row++) {
			if (model.getRowAt(row, true) == data || model.getRowAt(row, false) == data) {
				int viewRow = table.convertRowIndexToView(row);
				table.setRowSelectionInterval(viewRow, viewRow);
				table.scrollRectToVisible(table.getCellRect(viewRow, 0, true));
				return;
			}
		}
	}

	/** Sizes the viewport to show the number of rows. */
	public void setVisibleRows(int rows) {
		setPreferredScrollableViewportSize(new Dimension(getPreferredScrollableViewportSize().width, rows * getRowHeight()));
	}

	/** Removes the overline components that the table shows over its rows. */
	public void removeOverline() {
		for (Component child : getComponents()) {
			if (child instanceof OverlineComponent) {
				remove(child);
			}
		}
		repaint();
	}

	/** The selected rows, each by the option of its first side. */
	public RowData[] getSelectedDataRows() {
		int[] selected = getSelectedRows();
		RowData[] rows = new RowData[selected.length];
		for (int i = 0; i < selected.length; i++) {
			rows[i] = ((OptionModel) getClientModel()).getRow(convertRowIndexToModel(selected[i]), true);
		}
		return rows;
	}

	/** The rows that are selected. */
	public ClientContext[] getContexts() {
		int[] selected = getSelectedRows();
		ClientContext[] rows = new ClientContext[selected.length];
		for (int i = 0; i < selected.length; i++) {
			rows[i] = getClientModel().getRows().get(convertRowIndexToModel(selected[i]));
		}
		return rows;
	}

	public void onSort() {
		m_descending = !m_descending;
		List<ClientContext> rows = new ArrayList<ClientContext>(getClientModel().getRows());
		Comparator<ClientContext> byStrike = Comparator.comparingDouble(OptionChainTable::strikeOf);
		Collections.sort(rows, m_descending ? byStrike.reversed() : byStrike);
		getClientModel().setRows(new RowList<ClientContext>(rows));
	}

	private static double strikeOf(ClientContext row) {
		MarketDataContract contract = row.getContract();
		return contract == null ? 0 : contract.getStrike();
	}
}
