/*
 * Reloads the balance model when an accounts-changed notification lists the current account's id
 * among the changed entries. Status messages are ignored.
 */
package jalrotor.balance;

import jalrotor.AccountsListener;

import java.util.List;

class BalanceRefreshListener implements AccountsListener {
	final BalanceTableModel model;
	BalanceRefreshListener(BalanceTableModel model) {
		this.model = model;
	}
	@Override
	public void onAccountsChanged(List<String> changedProps) {
		// Changes that concern other accounts are skipped.
		if (changedProps.contains(BalanceTableModel.getSession().getAccountManager().getCurrentAccount().getId()))
			model.reload(BalanceTableModel.getCurrentSession().getAccountManager().getCurrentAccount());
	}
	@Override
	public void onMessage(String status_message) {
	}
}
