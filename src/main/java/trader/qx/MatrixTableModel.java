package trader.qx;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import elrelin.OrderSettings2;

import jclient.AppContext;
import jclient.ArTickerEntry;
import jclient.Contract2;
import jclient.ContractSearch;
import jclient.MarketUpdate;
import jclient.TickerEntry;
import jclient.record.RecordListener;

import jutils.ErrorLog;

/**
 * The table model of a quote matrix: one column per column content, and the rows that the
 * content asks for. A changed model is saved with its content. The cells of a content whose rows
 * the user enters take symbols, below which one empty row waits for the next; each cell shows
 * its symbol with the last price of its contract, which the model keeps subscribed.
 */
public class MatrixTableModel extends AbstractTableModel implements RecordListener {

	private QuoteMatrixContent content;
	private ArMetaColumnContent columns = new ArMetaColumnContent();
	private int rowCount;
	private boolean modified;
	private final MatrixSorter sorter = new MatrixSorter(this);
	private final Set<Contract2> followed = new HashSet<>();

	/** Shows the content: its rows and its columns. */
	public void setContent(final QuoteMatrixContent content) {
		this.content = content;
		this.rowCount = content.getRowCount();
		this.columns = content.getColumns();
		fireTableStructureChanged();
	}

	/** Shows the columns; the column settings of the session are applied by the layout. */
	public void setContent(final ArMetaColumnContent columns, final Object columnSettings) {
		this.columns = columns;
		fireTableStructureChanged();
	}

	public QuoteMatrixContent getContent() {
		return content;
	}

	public ArMetaColumnContent getColumns() {
		return columns;
	}

	public void setColumns(final ArMetaColumnContent columns) {
		this.columns = columns;
		fireTableStructureChanged();
	}

	public MatrixSorter getSorter() {
		return sorter;
	}

	/** True once the model has rows to show. */
	public boolean isPopulated() {
		return rowCount > 0 && !columns.isEmpty();
	}

	public void setModified(final boolean modified) {
		this.modified = modified;
	}

	public void setRowCount(final int rowCount) {
		if (this.rowCount != rowCount) {
			this.rowCount = rowCount;
			fireTableDataChanged();
		}
	}

	/** True when the user enters the rows of the content. */
	private boolean isEntered() {
		return content != null && content.getType() == QuoteMatrixContent.Type.ORDINAL;
	}

	@Override
	public int getRowCount() {
		if (!isEntered()) {
			return rowCount;
		}
		int rows = rowCount;
		for (final MetaColumnContent column : columns) {
			rows = Math.max(rows, column.getEntries() == null ? 0 : column.getEntries().size());
		}
		return rows + 1;
	}

	@Override
	public int getColumnCount() {
		return isEntered() ? Math.max(1, columns.size()) : columns.size();
	}

	/** The entries of the column, or null beyond its last entry. */
	@Override
	public Object getValueAt(final int row, final int column) {
		final ArTickerEntry entries = column < columns.size() ? columns.get(column).getEntries() : null;
		return entries == null || row >= entries.size() ? null : textOf(entries.get(row));
	}

	@Override
	public boolean isCellEditable(final int row, final int column) {
		return isEntered();
	}

	/** Takes the symbol typed into the cell, the first word of the value, and subscribes its quote. */
	@Override
	public void setValueAt(final Object value, final int row, final int column) {
		final String text = value == null ? "" : value.toString().trim();
		final String symbol = text.isEmpty() ? "" : text.split("\\s+")[0].toUpperCase();
		while (columns.size() <= column) {
			columns.add(new MetaColumnContent());
		}
		ArTickerEntry entries = columns.get(column).getEntries();
		if (entries == null) {
			entries = new ArTickerEntry();
			columns.get(column).setEntries(entries);
		}
		while (entries.size() <= row) {
			entries.add(TickerEntry.blank());
		}
		entries.set(row, TickerEntry.text(symbol));
		rowCount = Math.max(rowCount, entries.size());
		modified = true;
		fireTableDataChanged();
		releaseUnshown();
		subscribe(symbol);
	}

	/** Follows the quote of the symbol's contract, which is looked up first when it is not known. */
	private void subscribe(final String symbol) {
		if (symbol.isEmpty()) {
			return;
		}
		final Contract2 known = AppContext.getInstance().getContracts().lookup(symbol);
		if (!Contract2.isEmpty(known)) {
			follow(known);
			return;
		}
		ContractSearch.search(symbol, null, false, event -> {
			final OrderSettings2 found = event.getSecDefs();
			if (found != null && !found.isEmpty()) {
				final Contract2 contract = AppContext.getInstance().getContracts().create(found.get(0));
				SwingUtilities.invokeLater(() -> follow(contract));
			}
		}, null, null, null, null, null);
	}

	private void follow(final Contract2 contract) {
		if (followed.add(contract)) {
			contract.getMarketData().addListener(this, 0);
		}
		fireRowsUpdated();
	}

	/** Stops following the quotes of the contracts that no cell shows any more. */
	private void releaseUnshown() {
		final Set<String> shown = new HashSet<>();
		for (final MetaColumnContent column : columns) {
			if (column.getEntries() != null) {
				for (final TickerEntry entry : column.getEntries()) {
					shown.add(entry.getLabel());
				}
			}
		}
		for (final Iterator<Contract2> it = followed.iterator(); it.hasNext();) {
			final Contract2 contract = it.next();
			if (!shown.contains(contract.getSymbol())) {
				contract.getMarketData().removeListener(this);
				it.remove();
			}
		}
	}

	/** A quote changed: the cells are painted again. */
	@Override
	public void onChange(final MarketUpdate update) {
		SwingUtilities.invokeLater(this::fireRowsUpdated);
	}

	private void fireRowsUpdated() {
		if (getRowCount() > 0) {
			fireTableRowsUpdated(0, getRowCount() - 1);
		}
	}

	/** The label of the entry, followed by the last price of its contract once one came. */
	private static String textOf(final TickerEntry entry) {
		final String label = entry.getLabel();
		final Contract2 contract = label.isEmpty() ? null : AppContext.getInstance().getContracts().lookup(label);
		if (Contract2.isEmpty(contract)) {
			return label;
		}
		final double last = contract.getMarketData().getLastPrice();
		return ErrorLog.isValid(last) && last != 0 ? label + "  " + PRICE_FORMAT.format(last) : label;
	}

	private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("#,##0.00##");
}
