package feature.activitymonitor.ui;

import feature.activitymonitor.ActionSource;

import elradex.Decimals;
import elradex.PositionListener;

import jalrotor.def.AccountSpec;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.MarketDataContract;
import jclient.CustomTable;
import jclient.MarketUpdate;
import jclient.Quote;
import jclient.RowData;
import jclient.record.RecordListener;

import jcolumn.BaseColumnSpec;

import talrenex.PositionCalculator;
import talrenex.PositionChange;

import trader.qx.QuoteValueColumn;

/**
 * The model of a portfolio table: its position rows in the portfolio layout, one for each contract
 * that the session's account holds. While the table is shown, the rows follow the account's
 * positions and are painted again when a quote of their contracts changes. The action source is
 * the window whose actions the rows use; subclasses that act on rows keep it.
 */
public class PortfolioTableContent extends ActivityMonitorTableModel implements ContentPage, PositionListener, RecordListener {

	private static final long serialVersionUID = 1L;

	private final Set<MarketDataContract> m_followed = ConcurrentHashMap.newKeySet();
	private final Set<Integer> m_requested = ConcurrentHashMap.newKeySet();

	public PortfolioTableContent(ActionSource actionSource) {
		super(BaseColumnSpec.PORTFOLIO.layout());
		// The layout's columns of quote values show the rows' market data, as in a watchlist.
		QuoteValueColumn.applyTo(getPageLayout().getColumns());
		getPageLayout().finish();
	}

	/** The rows selected in the table that shows this model, in view order. */
	@Override
	public RowData[] getSelectedRows() {
		CustomTable table = getTable();
		if (table == null) {
			return new RowData[0];
		}
		int[] selected = table.getSelectedRows();
		for (int i = 0; i < selected.length; i++) {
			selected[i] = table.convertRowIndexToModel(selected[i]);
		}
		return getRows(selected);
	}

	/** While shown, the rows follow the positions of the session's account. */
	public void showPositions(boolean shown) {
		if (shown) {
			AppContext.getInstance().calculators().positionFeed().addListener(this);
			SwingUtilities.invokeLater(this::loadPositions);
		} else {
			AppContext.getInstance().calculators().positionFeed().removeListener(this);
		}
	}

	/** The positions of an account changed: the rows follow them, on the event thread. */
	@Override
	public void onPositionChange(PositionChange change) {
		SwingUtilities.invokeLater(this::loadPositions);
	}

	/** A quote of a row's contract changed: the rows are painted again. */
	@Override
	public void onChange(MarketUpdate update) {
		SwingUtilities.invokeLater(() -> {
			if (getRowCount() > 0) {
				fireTableRowsUpdated(0, getRowCount() - 1);
			}
		});
	}

	/**
	 * Places a row for each contract that the account holds and no row shows yet, and takes out
	 * the rows of the contracts it no longer holds and those of another account. A contract that is not known yet is asked of
	 * the server once; its row comes when it arrives.
	 */
	void loadPositions() {
		AppContext context = AppContext.getInstance();
		AccountSpec account = context.getSelectedAccount();
		if (AccountSpec.isEmpty(account)) {
			return;
		}
		PositionCalculator positions = context.calculators().forSpec(account);
		Set<Integer> held = new TreeSet<Integer>();
		for (Integer conid : positions.getConids()) {
			double quantity = positions.quantity(conid.intValue());
			if (Decimals.isDefined(quantity) && quantity != 0) {
				held.add(conid);
			}
		}
		boolean changed = false;
		for (int i = getRowCount() - 1; i >= 0; i--) {
			MarketDataContract contract = getRow(i).getContract();
			if (contract == null || !held.contains(Integer.valueOf(contract.getConid()))
					|| !account.equals(getRow(i).accountSpec())) {
				removeRow(i);
				unfollow(contract);
				changed = true;
			}
		}
		for (Integer conid : held) {
			if (rowOf(conid.intValue()) >= 0) {
				continue;
			}
			MarketDataContract contract = context.getContracts().find(conid.intValue());
			if (contract != null && contract.isComplete()) {
				addRow(createRow(contract, account), getRowCount());
				changed = true;
			} else if (m_requested.add(conid)) {
				context.getServices().requestContract(conid.intValue(), null, getClass().getSimpleName(),
						found -> SwingUtilities.invokeLater(this::loadPositions));
			}
		}
		if (changed) {
			fireTableDataChanged();
		}
	}

	private ClientContext createRow(MarketDataContract contract, AccountSpec account) {
		ClientContext row = new ClientContext(this);
		row.setModel(this);
		row.setContract(contract);
		row.setQuote(new Quote(contract, null));
		row.setAccountSpec(account);
		if (m_followed.add(contract)) {
			contract.getMarketData().addListener(this, 0);
		}
		return row;
	}

	private int rowOf(int conid) {
		for (int i = 0; i < getRowCount(); i++) {
			MarketDataContract contract = getRow(i).getContract();
			if (contract != null && contract.getConid() == conid) {
				return i;
			}
		}
		return -1;
	}

	private void unfollow(MarketDataContract contract) {
		if (contract != null && m_followed.remove(contract)) {
			contract.getMarketData().removeListener(this);
		}
	}

	/** Stops following the quotes when the page is released. */
	@Override
	public void destroy() {
		showPositions(false);
		for (MarketDataContract contract : m_followed) {
			contract.getMarketData().removeListener(this);
		}
		m_followed.clear();
		super.destroy();
	}
}
