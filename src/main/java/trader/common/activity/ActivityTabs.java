package trader.common.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import javax.swing.table.AbstractTableModel;

import feature.activitymonitor.RefreshListener;

import jclient.MarketDataContract;
import jclient.Orders;
import jclient.Quote;
import jclient.RowListener;
import jclient.Trades;

import jcolumn.composite.PlainStatusColumn;

import talrenex.Execution;

import jutils.ErrorLog;

import pelbetec.selection.SelectedItem;
import pelbetec.selection.SelectionProvider;

import trader.action.OrderSource;
import trader.common.OrderList;
import trader.common.quote.QuoteTable;

/**
 * The tables of a page's activity: the orders of the session, its executions and a log of what
 * happened to the orders. The tables follow the session until they are released.
 */
public class ActivityTabs {
	private final Orders m_orders;
	private final Trades m_trades;
	private final OrdersModel m_ordersModel = new OrdersModel();
	private final ExecutionsModel m_executionsModel = new ExecutionsModel();
	private final LogModel m_logModel = new LogModel();
	private final QuoteTable m_ordersTable = new QuoteTable(m_ordersModel) {
		private static final long serialVersionUID = 1L;

		/** The orders of the selected rows, which the page's order actions act on. */
		@Override
		public SelectedItem[] getSelections(SelectionProvider provider) {
			List<SelectedItem> items = new ArrayList<>();
			for (int row : getSelectedRows()) {
				items.add(new SelectedItem(null, m_ordersModel.m_rows.get(convertRowIndexToModel(row)), provider));
			}
			return items.toArray(new SelectedItem[0]);
		}
	};
	private final QuoteTable m_executionsTable = new QuoteTable(m_executionsModel);
	private final QuoteTable m_activityTable = new QuoteTable(m_logModel);
	private final ActivityPopup m_popup = new ActivityPopup();

	/** A shown order whose state changed is shown again. */
	private final Observer m_orderObserver = (order, state) -> ErrorLog.invokeLater(() -> m_ordersModel.reload());

	private final RowListener m_orderListener = new RowListener() {
		@Override
		public void onCleared() {
			ErrorLog.invokeLater(() -> m_ordersModel.reload());
		}

		@Override
		public void onAdded(Quote quote, boolean initial) {
			quote.addOrderObserver(m_orderObserver);
			ErrorLog.invokeLater(() -> {
				m_ordersModel.reload();
				if (!initial) {
					m_logModel.add("Order added: " + quote.getDescription());
				}
			});
		}

		@Override
		public void onRemoved(Quote quote) {
			quote.removeOrderObserver(m_orderObserver);
			ErrorLog.invokeLater(() -> {
				m_ordersModel.reload();
				m_logModel.add("Order removed: " + quote.getDescription());
			});
		}
	};

	private final RefreshListener m_tradeListener = () -> ErrorLog.invokeLater(() -> m_executionsModel.reload());

	ActivityTabs(Orders orders, Trades trades) {
		m_orders = orders;
		m_trades = trades;
		m_executionsModel.reload();
		orders.addListener(m_orderListener);
		trades.addListener(m_tradeListener);
		m_ordersTable.setComponentPopupMenu(m_popup);
		m_executionsTable.setComponentPopupMenu(m_popup);
	}

	public QuoteTable getOrdersTable() {
		return m_ordersTable;
	}

	public QuoteTable getExecutionsTable() {
		return m_executionsTable;
	}

	/** The log of what happened to the orders. */
	public QuoteTable getActivityTable() {
		return m_activityTable;
	}

	/** A further table that some pages show; the activity tabs have none. */
	public QuoteTable getAuxiliaryTable() {
		return null;
	}

	/** The popup menu of the order and execution tables. */
	public ActivityPopup getPopup() {
		return m_popup;
	}

	/** The orders that the orders table shows. */
	public List<Quote> getShownOrders() {
		return m_ordersModel.m_rows;
	}

	/** The contracts of the session's orders, for the order actions. */
	public OrderSource getOrders() {
		return () -> {
			List<MarketDataContract> contracts = new ArrayList<>();
			for (Quote quote : m_orders.getAll()) {
				contracts.add(quote.getContract());
			}
			return new OrderList(contracts);
		};
	}

	void release() {
		m_orders.removeListener(m_orderListener);
		for (Quote quote : m_orders.getAll()) {
			quote.removeOrderObserver(m_orderObserver);
		}
		m_trades.removeListener(m_tradeListener);
	}

	/** One row an order of the session. */
	private final class OrdersModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private final String[] m_columns = { "Order", "Side", "Quantity", "Price", "Status" };
		private List<Quote> m_rows = new ArrayList<>();

		void reload() {
			m_rows = m_orders.getAll();
			fireTableDataChanged();
		}

		@Override
		public int getRowCount() {
			return m_rows.size();
		}

		@Override
		public int getColumnCount() {
			return m_columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return m_columns[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			Quote quote = m_rows.get(row);
			switch (column) {
			case 0:
				return quote.getDescription();
			case 1:
				return quote.getSide() == '1' ? "BUY" : "SELL";
			case 2:
				return quote.getQuantity();
			case 3:
				return quote.getPrice() == Double.MAX_VALUE ? null : quote.getPrice();
			default:
				return PlainStatusColumn.format(quote, false, null, false, false);
			}
		}
	}

	/** One row an execution of the session. */
	private final class ExecutionsModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private final String[] m_columns = { "Symbol", "Side", "Description" };
		private List<Execution> m_rows = new ArrayList<>();

		void reload() {
			m_rows = m_trades.getAll();
			fireTableDataChanged();
		}

		@Override
		public int getRowCount() {
			return m_rows.size();
		}

		@Override
		public int getColumnCount() {
			return m_columns.length;
		}

		@Override
		public String getColumnName(int column) {
			return m_columns[column];
		}

		@Override
		public Object getValueAt(int row, int column) {
			Execution execution = m_rows.get(row);
			switch (column) {
			case 0:
				return execution.getSymbol();
			case 1:
				return execution.getSide() == '1' || execution.getSide() == 'B' ? "BUY" : "SELL";
			default:
				return execution.getDescription();
			}
		}
	}

	/** The log: one row an event, newest first. */
	private static final class LogModel extends AbstractTableModel {
		private static final long serialVersionUID = 1L;
		private final List<String[]> m_rows = new ArrayList<>();

		void add(String text) {
			m_rows.add(0, new String[] { new java.text.SimpleDateFormat("HH:mm:ss").format(new java.util.Date()), text });
			fireTableRowsInserted(0, 0);
		}

		@Override
		public int getRowCount() {
			return m_rows.size();
		}

		@Override
		public int getColumnCount() {
			return 2;
		}

		@Override
		public String getColumnName(int column) {
			return column == 0 ? "Time" : "Activity";
		}

		@Override
		public Object getValueAt(int row, int column) {
			return m_rows.get(row)[column];
		}
	}
}
