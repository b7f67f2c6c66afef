package jalrotor.base;

import jtable.expandable.ExpansionHandler;

/**
 * The rows of an account table: each account value is a top-level row of its own.
 */
class AccountExpansionHandler implements ExpansionHandler {
    private final AccountTableModel target;

    AccountExpansionHandler(AccountTableModel target) {
        this.target = target;
    }

    @Override
    public int getParentRow(int sourceRow) {
        return -1;
    }

    @Override
    public Object getRow(int sourceRow) {
        return target.getRowSpec(sourceRow);
    }
}
