package jalrotor.base;

import jalrotor.AccountFields;
import jalrotor.AccountRowSpec;
import jalrotor.def.AccountSpec;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

import jclient.AppContext;

import jfix.AccountUpdate;
import jfix.BalanceList;

import jutils.ResultCallback;

import talrenex.AccountDataSource;

/**
 * The values of one account as a table: a row for each account value, its title in column 0 and
 * a column for each level of it (the total, then the segments). The values come from the account
 * model's values of the account that is loaded with {@link #reload}, each time its balances arrive.
 */
public abstract class AccountTableModel extends AbstractTableModel {

	private static final Logger LOG = Logger.getLogger(AccountTableModel.class.getName());

	protected final String[] columns;

	private final Map<String, String[]> values = new HashMap<String, String[]>();
	private final Map<String, int[]> states = new HashMap<String, int[]>();
	private final Map<String, List<AccountRowSpec>> rowsByAccount = new HashMap<String, List<AccountRowSpec>>();

	private List<AccountRowSpec> rows = new ArrayList<AccountRowSpec>();
	private AccountSpec account;

	private final ResultCallback<BalanceList> balanceCallback = new ResultCallback<BalanceList>() {
		@Override
		public void onResult(final BalanceList balances) {
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					applyBalances(balances);
				}
			});
		}

		@Override
		public void onError(Throwable error) {
			LOG.log(Level.WARNING, "Balance subscription failed for account " + account, error);
		}
	};

	protected AccountTableModel(String[] columns) {
		this.columns = columns;
	}

	protected static AppContext getContext() {
		return AppContext.getInstance();
	}

	/** Tells the model of one changed account value. */
	public abstract void onUpdate(AccountUpdate update);

	/**
	 * The rows of the account: those set for it, else one for each requested key, the known rows
	 * first in their order.
	 */
	protected List<AccountRowSpec> getRows(AccountSpec account) {
		List<AccountRowSpec> set = account != null ? rowsByAccount.get(account.getId()) : null;
		if (set != null) {
			return set;
		}
		Set<String> keys = new LinkedHashSet<String>(getRequestedKeys());
		List<AccountRowSpec> list = new ArrayList<AccountRowSpec>();
		for (AccountRowSpec row : AccountFields.SETTLED_CASH_ROWS) {
			if (keys.remove(row.getKey())) {
				list.add(row);
			}
		}
		for (String key : keys) {
			list.add(new AccountRowSpec(key, key));
		}
		return list;
	}

	/** The keys of the account values that the table shows. */
	protected Set<String> getRequestedKeys() {
		Set<String> keys = new LinkedHashSet<String>();
		for (AccountRowSpec row : rows) {
			keys.add(row.getKey());
		}
		return keys;
	}

	protected void setRows(AccountSpec account, AccountRowSpec[] specs) {
		if (account != null) {
			rowsByAccount.put(account.getId(), new ArrayList<AccountRowSpec>(Arrays.asList(specs)));
		}
		if (account == null || account.equals(this.account)) {
			rows = new ArrayList<AccountRowSpec>(Arrays.asList(specs));
		}
	}

	/**
	 * Shows the account: its rows, its values anew, and the balances that the account model holds
	 * and sends for it from now on.
	 */
	public void reload(AccountSpec account) {
		if (this.account != null && !this.account.equals(account)) {
			getContext().getAccountModel().unsubscribe(this.account, balanceCallback);
		}
		boolean subscribe = account != null && !account.equals(this.account);
		this.account = account;
		clearValues();
		rows = new ArrayList<AccountRowSpec>(getRows(account));
		fireTableDataChanged();
		if (subscribe) {
			getContext().getAccountModel().subscribe(account, balanceCallback);
		}
	}

	/** Each row's value of the account, as the server last sent it, goes to {@link #onUpdate}. */
	private void applyBalances(BalanceList balances) {
		AccountDataSource values = getContext().getAccountModel().get(account);
		for (AccountRowSpec row : new ArrayList<AccountRowSpec>(rows)) {
			double value = values.getBalance(row.getKey());
			if (value != Double.MAX_VALUE) {
				onUpdate(new AccountUpdate(account, row.getKey(), String.valueOf(value), 0));
			}
		}
	}

	/**
	 * Puts the value of the update into the row of the key, at the level's column.
	 *
	 * @return false when no row shows the key
	 */
	protected boolean applyUpdate(String key, int level, AccountUpdate update) {
		int row = indexOf(key);
		if (row < 0 || level <= 0 || level >= columns.length) {
			return false;
		}
		String[] rowValues = values.get(key);
		int[] rowStates = states.get(key);
		if (rowValues == null) {
			values.put(key, rowValues = new String[columns.length]);
			states.put(key, rowStates = new int[columns.length]);
		}
		rowValues[level] = update.getValue() != null ? formatValue(update).toString() : null;
		rowStates[level] = update.getState();
		fireTableCellUpdated(row, level);
		return true;
	}

	private int indexOf(String key) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getKey().equals(key)) {
				return i;
			}
		}
		return -1;
	}

	/** A numeric value with two decimals and grouping; any other text as it came. */
	protected Object formatValue(AccountUpdate update) {
		String value = update.getValue();
		if (value == null) {
			return "";
		}
		try {
			return new DecimalFormat("#,##0.00").format(Double.parseDouble(value));
		} catch (NumberFormatException e) {
			return value;
		}
	}

	/** The table shows every data column, in order. */
	protected int toDataColumn(int column) {
		return column;
	}

	/** The worst of the states: 0 when every cell is current. */
	protected static int combineStates(int[] cellStates) {
		int state = 0;
		for (int cellState : cellStates) {
			state = Math.max(state, cellState);
		}
		return state;
	}

	/** The account value shown in the row; null for a row that a subclass shows on its own. */
	public AccountRowSpec getRowSpec(int rowIndex) {
		return rowIndex < rows.size() ? rows.get(rowIndex) : null;
	}

	public int getRowState(int rowIndex) {
		int[] rowStates = states.get(rows.get(rowIndex).getKey());
		return rowStates != null ? combineStates(rowStates) : 0;
	}

	public void clearValues() {
		values.clear();
		states.clear();
	}

	/** The title column stays in place. */
	public int getFixedColumnCount() {
		return 1;
	}

	public String getToolTip(Object row, int column) {
		return row instanceof AccountRowSpec ? ((AccountRowSpec) row).getTitle() : null;
	}

	public boolean matchesFilter(Object row, String filter) {
		return filter == null || filter.isEmpty()
				|| String.valueOf(row).toLowerCase().contains(filter.toLowerCase());
	}

	@Override
	public int getRowCount() {
		return rows.size();
	}

	@Override
	public int getColumnCount() {
		return columns.length;
	}

	@Override
	public String getColumnName(int column) {
		return columns[column];
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		AccountRowSpec row = rows.get(rowIndex);
		int column = toDataColumn(columnIndex);
		if (column == 0) {
			return row.getTitle();
		}
		String[] cells = values.get(row.getKey());
		return cells != null ? cells[column] : null;
	}
}
