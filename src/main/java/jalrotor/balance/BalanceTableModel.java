/*
 * Supplies balance rows to an account table from one of two sources: in PENDING portfolio mode it
 * serves its own grid of labels and cell states, indexed like BALANCE_ROWS; otherwise it defers to
 * AccountTableModel. onUpdate parses each incoming field name, strips a level suffix, and then
 * writes the value either into the local grid or through applyUpdate. Restricted accounts get a
 * fixed row list and a smaller set of requested keys. The constructor registers a
 * BalanceRefreshListener, so account changes trigger a reload.
 */
package jalrotor.balance;

import jalrotor.AccountFields;
import jfix.AccountUpdate;
import jalrotor.AccountRowSpec;
import jalrotor.PortfolioType;
import jalrotor.base.AccountTableModel;
import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jclient.AppContext;

public class BalanceTableModel extends AccountTableModel {

	private final AccountRowSpec[] rowSpecs;
	private final String[][] labels;
	private final int[][] cellStates;

	private PortfolioType portfolioType;
	/**
	 * Built on the first restricted-account lookup and then reused for every later one, whichever
	 * account asks.
	 */
	private ArrayList<AccountRowSpec> cachedRows;

	public BalanceTableModel() {
		super(AccountFields.BALANCE_COLUMNS);
		rowSpecs = AccountFields.BALANCE_ROWS;
		// Column 0 of each grid row holds that row's title; onUpdate writes values into the column
		// given by the parsed level.
		labels = new String[rowSpecs.length][columns.length];
		cellStates = new int[rowSpecs.length][columns.length];
		for (int i = 0; i < rowSpecs.length; i++) {
			labels[i][0] = rowSpecs[i].getTitle();
			cellStates[i][0] = 0;
		}
		getContext().getAccountManager().addAccountsListener(new BalanceRefreshListener(this));
	}

	@Override
	protected List<AccountRowSpec> getRows(AccountSpec account) {
		jfix.AccountAttributes eliteMode = getContext().getAccountManager().getAccountAttributes(account.getId());
		if (eliteMode != null && eliteMode.isRestricted())
			return cachedRows != null ? cachedRows
					: (cachedRows = new ArrayList<AccountRowSpec>(Arrays.asList(AccountFields.RESTRICTED_BALANCE_ROWS)));
		return super.getRows(account);
	}
	
	@Override
	protected Set<String> getRequestedKeys() {
		Set<String> set = new HashSet<String>();
		for (int i = 0; i < rowSpecs.length; ++i) set.add(rowSpecs[i].getKey());
		// NetLiquidation is requested in every case; the two keys below are added only when the
		// current account is not restricted.
		set.add("NetLiquidation");
		jfix.AccountAttributes eliteMode = getContext().getAccountManager().getCurrentAccountAttributes();
		if (eliteMode != null && eliteMode.isRestricted()) 
			return set;
		set.add("EquityWithLoanValue");
		set.add("TotalCashValue"); 
		return set;
	}

	public PortfolioType getPortfolioType() {
		return portfolioType;
	}

	public void setPortfolioType(PortfolioType portfolioType) {
		this.portfolioType = portfolioType;
		fireTableDataChanged();
	}

	private boolean isPending() {
		return portfolioType == PortfolioType.PENDING;
	}

	@Override
	public int getRowCount() {
		// In pending mode the row count is fixed at the number of balance row specs.
		return isPending() ? rowSpecs.length : super.getRowCount();
	}

	@Override
	public Object getValueAt(int rowIndex, int colIndex) {
		// The view column is mapped to a data column before it indexes the local grid.
		return isPending() ? labels[rowIndex][toDataColumn(colIndex)] : super
				.getValueAt(rowIndex, colIndex);
	}

	@Override
	public int getRowState(int rowIndex) {
		// The row state is derived from all of that row's cell states.
		return isPending() ? combineStates(cellStates[rowIndex]) : super.getRowState(rowIndex);
	}

	@Override
	public void onUpdate(AccountUpdate processMessage) {
		
		String messageKey = processMessage.getFieldName();
		if (messageKey == null) return ;
		// Level defaults to 1. For example, a field named Cash-S becomes key Cash with level 2; a
		// -C suffix gives level 3 and -F gives level 4. A marker found at position 0 does not
		// count.
		int level = 1;
		int columnIndex = messageKey.indexOf("SegmentTitle");
		// A null value is dropped unless the field name contains SegmentTitle.
		if (processMessage.getValue() == null && columnIndex < 0) return ;
		if ((columnIndex = messageKey.indexOf("-S")) > 0) {
			level = 2;
			messageKey = messageKey.substring(0, messageKey.length()
					- "-S".length());
		} else if ((columnIndex = messageKey.indexOf("-C")) > 0) {
			level = 3;
			messageKey = messageKey.substring(0, messageKey.length()
					- "-C".length());
		} else if ((columnIndex = messageKey.indexOf("-F")) > 0) {
			level = 4;
			messageKey = messageKey.substring(0, messageKey.length()
					- "-F".length());
		}
		
		if (isPending()) {
			int rowIndex = indexOfRow(rowSpecs, messageKey);
			// In pending mode, keys that are not among the balance rows are ignored.
			if (rowIndex == -1) return ;
			columnIndex = level;
			labels[rowIndex][columnIndex] = formatValue(processMessage).toString();
			cellStates[rowIndex][columnIndex] = processMessage.getState();
			fireTableCellUpdated(rowIndex, columnIndex);
			return ;
		} 
		// If the base model accepted the update, nothing more is done. Otherwise a SettledCash
		// field for a non-restricted account switches the selected account to the settled-cash row
		// layout, reapplies the update and reloads.
		if (applyUpdate(messageKey, level, processMessage)) return ;
		jfix.AccountAttributes eliteMode = getContext().getAccountManager().getCurrentAccountAttributes();
		if (messageKey.equals("SettledCash")
				&& (eliteMode == null || !eliteMode.isRestricted())) {
			AccountSpec account = getContext().getSelectedAccount();
			setRows(account, AccountFields.SETTLED_CASH_ROWS);
			applyUpdate(messageKey, level, processMessage);
			reload(account);
			fireTableDataChanged();
		}
	}

	private int indexOfRow(AccountRowSpec[] rowSpecs, String key) {
		for (int i = 0; i < rowSpecs.length; ++i)
			if (key.equals(rowSpecs[i].getKey()))
				return i;
		return -1;
	}

	@Override
	public void clearValues() {
		super.clearValues();
		for (int i = 0; i < rowSpecs.length; i++) {
			for (int j = 1; j < columns.length; j++) {
				labels[i][j] = null;
				cellStates[i][j] = 0;
			}
		}
		for (int i = 0; i < cellStates.length; i++) {
			for (int j = 0; j < cellStates[i].length; j++) {
				cellStates[i][j] = 0;
			}
		}
	}
	
	/**
	 * Both accessors return the shared context; BalanceRefreshListener reads the current account
	 * through them.
	 */
	static AppContext getSession() { return getContext();}
	
	static AppContext getCurrentSession() { return getContext();}
	
}
