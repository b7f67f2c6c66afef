/*
 * Account table for balances whose rows can never be selected. getTableModel casts to
 * BalanceTableModel, so the model given to the constructor must be one.
 */
package jalrotor.balance;

import jalrotor.PortfolioType;
import jalrotor.base.AccountTable;
import jalrotor.base.AccountTableModel;

import belvalio.IContentProvider;

public class BalanceTable extends AccountTable {
	private static final String TABLE_TITLE = "Account Balance Table";

	@Override
	public BalanceTableModel getTableModel() {
		return (BalanceTableModel) super.getTableModel();
	}
	
    public BalanceTable(IContentProvider privateData, AccountTableModel tableModel) {
        super(privateData, TABLE_TITLE, tableModel, DEFAULT_COLUMN_WIDTHS);
	}
    
    /**
     * A new portfolio type changes which rows the model reports, so the columns are refitted to
     * the new contents and the enclosing window is relaid out.
     */
    public void setPortfolioType(PortfolioType value) {
		getTableModel().setPortfolioType(value);
		fitColumns();
		revalidateWindow();
	}

	@Override
	public boolean isRowSelectable(int row) { return false; }
}
