package trader.qx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import elrelin.SecDefList;

import jclient.AppContext;
import jclient.ArTickerEntry;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.ContractSearch;
import jclient.MarketUpdate;
import jclient.Quote;
import jclient.TickerEntry;
import jclient.record.RecordListener;

import jcolumn.Layout;

import jtable.basic.RowList;

/**
 * The table model of a quote matrix: one row for each entry of its column contents, in the
 * columns of the page's layout. A changed model is saved with its content. Where the user enters
 * the rows, the first column takes symbols, below which one empty row waits for the next; each
 * row shows its contract's market data, which the model keeps subscribed.
 */
public class MatrixTableModel extends QuoteMatrixPageModel implements RecordListener {

	private QuoteMatrixContent content;
	private ArMetaColumnContent columns = new ArMetaColumnContent();
	private int rowCount;
	private boolean modified;
	private final MatrixSorter sorter = new MatrixSorter(this);
	private final Set<MarketDataContract> followed = new HashSet<>();
	private final Set<String> searched = new HashSet<>();

	public MatrixTableModel(final QuoteMatrixPage quotePage, final Layout layout) {
		super(quotePage, layout);
	}

	/** Shows the content: its rows and its columns. */
	public void setContent(final QuoteMatrixContent content) {
		this.content = content;
		this.rowCount = content.getRowCount();
		this.columns = content.getColumns();
		rebuildRows();
	}

	/** Shows the columns; the column settings of the session are applied by the layout. */
	public void setContent(final ArMetaColumnContent columns, final Object columnSettings) {
		this.columns = columns;
		rebuildRows();
	}

	public QuoteMatrixContent getContent() {
		return content;
	}

	public ArMetaColumnContent getColumnContents() {
		return columns;
	}

	public void setColumns(final ArMetaColumnContent columns) {
		this.columns = columns;
		rebuildRows();
	}

	public MatrixSorter getSorter() {
		return sorter;
	}

	/** True once the model has rows to show. */
	public boolean isPopulated() {
		return (rowCount > 0 || entryAt(0) != null) && !columns.isEmpty();
	}

	public void setModified(final boolean modified) {
		this.modified = modified;
	}

	public void setRowCount(final int rowCount) {
		if (this.rowCount != rowCount) {
			this.rowCount = rowCount;
			rebuildRows();
		}
	}

	/** True when the user enters the rows of the content. */
	private boolean isEntered() {
		return content != null && content.getType() == QuoteMatrixContent.Type.ORDINAL;
	}

	/**
	 * Makes the rows again: one for each entry of the column contents, blank rows up to the
	 * content's row count and, where the user enters the rows, one empty row after them.
	 */
	private void rebuildRows() {
		final RowList<ClientContext> rows = getRowList();
		final int before = rows.size();
		rows.clear();
		for (final MetaColumnContent column : columns) {
			if (column.getEntries() != null) {
				for (final TickerEntry entry : column.getEntries()) {
					rows.append(rowFor(entry.getLabel()));
				}
			}
		}
		while (rows.size() < rowCount) {
			rows.append(new ClientContext(this));
		}
		if (isEntered()) {
			rows.append(new ClientContext(this));
		}
		releaseUnshown();
		// Rows that stay are updated in place, so that the table keeps its selection.
		final int after = rows.size();
		if (after > before) {
			fireTableRowsInserted(before, after - 1);
		} else if (after < before) {
			fireTableRowsDeleted(after, before - 1);
		}
		if (Math.min(before, after) > 0) {
			fireTableRowsUpdated(0, Math.min(before, after) - 1);
		}
	}

	/** A row of the symbol's contract; a symbol whose contract is not known is looked up once. */
	private ClientContext rowFor(final String symbol) {
		final ClientContext row = new ClientContext(this);
		if (symbol.isEmpty()) {
			return row;
		}
		final MarketDataContract known = AppContext.getInstance().getContracts().lookup(symbol);
		if (!MarketDataContract.isEmpty(known)) {
			row.setContract(known);
			row.setQuote(new Quote(known, null));
			follow(known);
			return row;
		}
		if (!searched.add(symbol)) {
			return row;
		}
		ContractSearch.search(symbol, null, false, event -> {
			final SecDefList found = event.getSecDefs();
			if (found != null && !found.isEmpty()) {
				AppContext.getInstance().getContracts().create(found.get(0));
				SwingUtilities.invokeLater(() -> {
					if (entryList(symbol) != null) {
						rebuildRows();
					}
				});
			}
		}, null, null, null, null, null);
		return row;
	}

	/** The symbol typed into a row of the first column. */
	@Override
	public boolean isCellEditable(final int row, final int column) {
		return isEntered() && column == 0 || super.isCellEditable(row, column);
	}

	/** A row that waits for its contract shows the symbol that was typed into it. */
	@Override
	public Object getValueAt(final int row, final int column) {
		if (column == 0 && isEntered() && MarketDataContract.isEmpty(getRow(row).getContract())) {
			final TickerEntry entry = entryAt(row);
			return entry == null ? "" : entry.getLabel();
		}
		return super.getValueAt(row, column);
	}

	/** Takes the symbol typed into the first column, the first word of the value, as the row's entry. */
	@Override
	public void setValueAt(final Object value, final int row, final int column) {
		if (column != 0 || !isEntered()) {
			super.setValueAt(value, row, column);
			return;
		}
		final String text = value == null ? "" : value.toString().trim();
		final String symbol = text.isEmpty() ? "" : text.split("\\s+")[0].toUpperCase();
		int index = row;
		for (final MetaColumnContent meta : columns) {
			final ArTickerEntry entries = meta.getEntries();
			final int size = entries == null ? 0 : entries.size();
			if (index < size) {
				entries.set(index, TickerEntry.text(symbol));
				changed();
				return;
			}
			index -= size;
		}
		if (symbol.isEmpty()) {
			return;
		}
		if (columns.isEmpty()) {
			columns.add(new MetaColumnContent());
		}
		final MetaColumnContent last = columns.get(columns.size() - 1);
		if (last.getEntries() == null) {
			last.setEntries(new ArTickerEntry());
		}
		last.getEntries().add(TickerEntry.text(symbol));
		changed();
	}

	/**
	 * Rows that a sort put in another order take their entries with them, so that the content
	 * keeps the order that the rows show; an entry whose row has no contract yet keeps its place.
	 */
	@Override
	public void fireTableDataChanged() {
		if (isEntered() && getSortModel().getComparator() != null && takeRowOrder()) {
			modified = true;
			rebuildRows();
		}
		super.fireTableDataChanged();
	}

	/** Puts the entries in the order of the rows that show them; true when the order changed. */
	private boolean takeRowOrder() {
		final List<TickerEntry> entries = new ArrayList<>();
		for (final MetaColumnContent column : columns) {
			if (column.getEntries() != null) {
				entries.addAll(column.getEntries());
			}
		}
		final boolean[] taken = new boolean[entries.size()];
		final List<Integer> order = new ArrayList<>();
		for (final ClientContext row : getRowList()) {
			final MarketDataContract contract = row.getContract();
			if (!MarketDataContract.isEmpty(contract)) {
				for (int i = 0; i < entries.size(); i++) {
					if (!taken[i] && entries.get(i).getLabel().equals(contract.getSymbol())) {
						taken[i] = true;
						order.add(i);
						break;
					}
				}
			}
		}
		final List<Integer> places = new ArrayList<>(order);
		Collections.sort(places);
		if (places.equals(order)) {
			return false;
		}
		final List<TickerEntry> sorted = new ArrayList<>(entries);
		for (int k = 0; k < order.size(); k++) {
			sorted.set(places.get(k), entries.get(order.get(k)));
		}
		int index = 0;
		for (final MetaColumnContent column : columns) {
			if (column.getEntries() != null) {
				for (int i = 0; i < column.getEntries().size(); i++) {
					column.getEntries().set(i, sorted.get(index++));
				}
			}
		}
		return true;
	}

	/** The column contents changed: the rows are made again. */
	void columnsChanged() {
		rebuildRows();
	}

	private void changed() {
		modified = true;
		rebuildRows();
	}

	/** The entry shown in the row, or null for a row beyond the entries. */
	private TickerEntry entryAt(final int row) {
		int index = row;
		for (final MetaColumnContent column : columns) {
			final int size = column.getEntries() == null ? 0 : column.getEntries().size();
			if (index < size) {
				return column.getEntries().get(index);
			}
			index -= size;
		}
		return null;
	}

	/** The entries that hold the symbol, or null when no column content does. */
	private ArTickerEntry entryList(final String symbol) {
		for (final MetaColumnContent column : columns) {
			if (column.getEntries() != null) {
				for (final TickerEntry entry : column.getEntries()) {
					if (entry.getLabel().equals(symbol)) {
						return column.getEntries();
					}
				}
			}
		}
		return null;
	}

	private void follow(final MarketDataContract contract) {
		if (followed.add(contract)) {
			contract.getMarketData().addListener(this, 0);
		}
	}

	/** Stops following the quotes of the contracts that no row shows any more. */
	private void releaseUnshown() {
		for (final Iterator<MarketDataContract> it = followed.iterator(); it.hasNext();) {
			final MarketDataContract contract = it.next();
			if (entryList(contract.getSymbol()) == null) {
				contract.getMarketData().removeListener(this);
				it.remove();
			}
		}
	}

	/** A quote changed: the rows are painted again. */
	@Override
	public void onChange(final MarketUpdate update) {
		SwingUtilities.invokeLater(this::fireRowsUpdated);
	}

	private void fireRowsUpdated() {
		if (getRowCount() > 0) {
			fireTableRowsUpdated(0, getRowCount() - 1);
		}
	}

	/** Stops following the quotes when the page is released. */
	@Override
	public void destroy() {
		for (final MarketDataContract contract : followed) {
			contract.getMarketData().removeListener(this);
		}
		followed.clear();
		super.destroy();
	}
}
