package trader.option.data;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.TableModelListener;

import jalrorio.FilterKeys;
import jalrorio.FilterSettings;

import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.MarketDataEvent;
import jclient.MarketDataListener;
import jclient.RowData;
import jclient.record.RecordEntry;

import jcolumn.Column;
import jcolumn.Columns;
import jcolumn.Layout;

import jtable.basic.BrightnessUtil;
import jtable.basic.RowList;
import jtable.row.RowModel;

import jfix.OptionRight;

import trader.common.data.table.RecordFilter;
import trader.common.data.table.RecordTableModel;
import trader.common.data.table.TableLayoutModel;
import trader.option.OptionContext;

/**
 * Table model of an option chain. Its rows are chain headings and {@link OptionRow}s, each of
 * which pairs an option with its counterpart of the other right; the columns come from the
 * layout.
 */
public class OptionModel extends RowModel implements RecordTableModel, TableLayoutModel {
	private static final long serialVersionUID = 1L;

	private final Layout m_layout;
	private boolean m_volatilityRequired;
	private ChainData m_chainData;
	private OptionContext m_context;
	private final List<MarketDataContract> m_quoted = new ArrayList<>();
	private final MarketDataListener m_quoteListener = new QuoteListener();
	private final ChainDataListener m_chainListener = rowsAdded -> showChain();
	private volatile boolean m_repaintPending;

	public OptionModel(Layout layout) {
		m_layout = layout;
	}

	/** The model of the chain that the data holds for the context's selected contract. */
	public OptionModel(ChainData chainData, OptionContext context) {
		this(context.getLayout());
		m_chainData = chainData;
		m_context = context;
		chainData.addListener(m_chainListener);
	}

	@Override
	public Layout getLayout() {
		return m_layout;
	}

	@Override
	public Column getRowColumn(int column, int row, ClientContext clientContext) {
		Columns columns = getLayoutColumns();
		return columns == null || column < 0 || column >= columns.size() ? null : columns.get(column);
	}

	/** The header of a column shows the whole header text as its tooltip; none off the columns. */
	public String getColumnToolTip(JTable table, int viewColumn, MouseEvent event) {
		if (viewColumn < 0) {
			return null;
		}
		Column column = getRowColumn(table.convertColumnIndexToModel(viewColumn), 0, null);
		return column == null ? null : column.getHeaderText();
	}

	/** The header is bold when the layout's font is. */
	public boolean isBoldHeader() {
		return m_layout != null && m_layout.getFont() != null && m_layout.getFont().isBold();
	}

	/** The header of the model column. */
	public HeaderColumn columnAt(int column) {
		return new HeaderColumn(getRowColumn(column, 0, null));
	}

	/** Cell colours are brightened while the model is not activated. */
	@Override
	public Color adjust(Color color) {
		return isActive() ? color : BrightnessUtil.brighten(color);
	}

	/** The table that shows this model, or null while none does. */
	public JTable getTable() {
		for (TableModelListener listener : getTableModelListeners()) {
			if (listener instanceof JTable) {
				return (JTable) listener;
			}
		}
		return null;
	}

	public boolean hasData() {
		return getRowCount() > 0;
	}

	/** Without rows the chain shows the column headers in place of data. */
	public boolean isDisabled() {
		return !hasData();
	}

	/**
	 * Drops the rows and shows the chain of the context's selected contract, asking for it first
	 * when the chain data holds another.
	 */
	public void reload() {
		clearRows();
		if (m_chainData != null) {
			List<?> contracts = m_context.getChainSource().getContracts();
			m_chainData.load(contracts.isEmpty() ? null : (MarketDataContract) contracts.get(0));
			showChain();
		}
	}

	/**
	 * One row for each expiry and strike, in that order: the call with the put as its counterpart.
	 * Options that the filters leave out are not shown. The quotes of the shown options are
	 * followed while the model shows them.
	 */
	private void showChain() {
		stopQuotes();
		FilterSettings filters = m_context.getSettings();
		Map<String, MarketDataContract[]> pairs = new LinkedHashMap<>();
		List<MarketDataContract> options = new ArrayList<>(m_chainData.getOptions());
		options.sort(Comparator.comparing((MarketDataContract c) -> String.valueOf(c.getExpiry())).thenComparingDouble(MarketDataContract::getStrike));
		for (MarketDataContract option : options) {
			if (!accepts(filters, FilterKeys.EXPIRIES, option.getExpiry())
					|| !accepts(filters, FilterKeys.STRIKES, format(option.getStrike()))
					|| !accepts(filters, FilterKeys.EXCHANGE, option.getExchange())
					|| !accepts(filters, FilterKeys.MULTIPLIER, Integer.toString(option.getMultiplier()))
					|| !accepts(filters, FilterKeys.TRADING_CLASS, option.getTradingClass())) {
				continue;
			}
			MarketDataContract[] pair = pairs.computeIfAbsent(option.getExpiry() + " " + option.getStrike(), k -> new MarketDataContract[2]);
			pair[option.getRight() == OptionRight.PUT ? 1 : 0] = option;
		}
		List<ClientContext> rows = new ArrayList<>();
		for (MarketDataContract[] pair : pairs.values()) {
			rows.add(pair[0] != null ? new OptionRow(this, pair[0], pair[1]) : new OptionRow(this, pair[1], null));
			for (MarketDataContract option : pair) {
				if (option != null) {
					m_quoted.add(option);
					option.getQuote().addListener(m_quoteListener);
				}
			}
		}
		setRows(new RowList<ClientContext>(rows));
	}

	/** A filter without selected values accepts every option. */
	private static boolean accepts(FilterSettings filters, String key, String value) {
		List<String> selected = filters.getValues(key);
		return selected == null || selected.isEmpty() || selected.contains(value);
	}

	/** The strike as the chain's filters list it. */
	/** The rows of the chain, which the tools of the page work on while no row is selected. */
	public ClientContext[] getDefaultContexts() {
		return getRows().toArray(new ClientContext[0]);
	}

	public static String format(double strike) {
		return strike == Math.rint(strike) ? Long.toString((long) strike) : Double.toString(strike);
	}

	private void stopQuotes() {
		for (MarketDataContract option : m_quoted) {
			option.getQuote().removeListener(m_quoteListener);
		}
		m_quoted.clear();
	}

	@Override
	public void destroy() {
		stopQuotes();
		if (m_chainData != null) {
			m_chainData.removeListener(m_chainListener);
		}
		super.destroy();
	}

	/** Repaints the rows once for the quotes that arrived since the last repaint. */
	private final class QuoteListener implements MarketDataListener {
		@Override
		public void onMarketData(MarketDataEvent event) {
			if (m_repaintPending) {
				return;
			}
			m_repaintPending = true;
			SwingUtilities.invokeLater(() -> {
				m_repaintPending = false;
				if (getRowCount() > 0) {
					fireTableRowsUpdated(0, getRowCount() - 1);
				}
			});
		}
	}

	/** True once the chain is expanded to its option rows. */
	public boolean isExpandedView() {
		for (ClientContext row : getRows()) {
			if (row instanceof OptionRow) {
				return true;
			}
		}
		return false;
	}

	/** True when the option rows show calls and puts side by side. */
	public boolean isCallOrPut() {
		for (ClientContext row : getRows()) {
			if (row instanceof OptionRow && ((OptionRow) row).getCounterpart() != row) {
				return true;
			}
		}
		return false;
	}

	public boolean isVolatilityRequired() {
		return m_volatilityRequired;
	}

	public void onVolatilityToggle() {
		m_volatilityRequired = !m_volatilityRequired;
		fireTableDataChanged();
	}

	/** The option of the first side (true) or of its counterpart (false) at a row. */
	public RowData getRow(int row, boolean firstSide) {
		return getRowAt(row, firstSide);
	}

	public RowData getRowAt(int row, boolean firstSide) {
		if (row < 0 || row >= getRowCount()) {
			return null;
		}
		ClientContext data = getRows().get(row);
		return data instanceof OptionRow && !firstSide ? ((OptionRow) data).getCounterpart() : data;
	}

	/** The live quote of the row's option; null for a row without one. */
	@Override
	public RecordEntry getEntry(ClientContext row) {
		return row == null || row.getContract() == null ? null : row.getContract().getQuote();
	}

	/** The rows pinned above the options: the chain's headings, which are not option rows. */
	public RowData[] getPinnedRows() {
		List<RowData> pinned = new ArrayList<>();
		for (ClientContext row : getRows()) {
			if (!(row instanceof OptionRow)) {
				pinned.add(row);
			}
		}
		return pinned.toArray(new RowData[0]);
	}

	/** The first option, of either side, that the filter takes; null when it takes none. */
	public RowData findRow(RecordFilter filter) {
		for (int row = 0; row < getRowCount(); row++) {
			for (boolean firstSide : new boolean[] { true, false }) {
				RowData data = getRowAt(row, firstSide);
				if (data instanceof ClientContext && filter.accept((ClientContext) data)) {
					return data;
				}
			}
		}
		return null;
	}

	/** Rows name their expiry when the chain holds more than one. */
	public boolean showsExpiry() {
		return countValues(0) > 1;
	}

	boolean showsDescription() {
		return countValues(1) > 1;
	}

	boolean showsExchange() {
		return countValues(2) > 1;
	}

	/** How many different expiries (0), symbols (1) or exchanges (2) the rows' contracts have. */
	private int countValues(int field) {
		Set<String> values = new HashSet<String>();
		for (ClientContext row : getRows()) {
			MarketDataContract contract = row.getContract();
			if (contract != null) {
				values.add(String.valueOf(field == 0 ? contract.getExpiry()
						: field == 1 ? contract.getSymbol() : contract.getExchange()));
			}
		}
		return values.size();
	}
}
