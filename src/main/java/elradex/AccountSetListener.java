/*
 * Pushes a changed account set's source accounts into the position sorter's account filter and
 * stores them as the selected set, but only for the set currently selected.
 */
package elradex;

import java.util.HashSet;
import java.util.Set;

import jalrotor.models.AccountSetCallback;

class AccountSetListener implements AccountSetCallback {
	final AccountSetManager owner;
	final String accountId;

	AccountSetListener(AccountSetManager owner, String accountId) {
		this.owner = owner;
		this.accountId = accountId;
	}

	@Override
	public void apply(String target, Set<String> srcAccountIds) {
		// Updates for any set other than the one currently selected in the shared context are
		// ignored.
		if (!accountId.equals(PositionSorter.getContext().getAccountSets().getSelected()))
			return;

		PositionSorter.getAccountFilter(owner.positionSorter).setAccounts(srcAccountIds);
		// A fresh HashSet is stored, so the caller's set can change later without altering the
		// selection.
		PositionSorter.getContext().getAccountSets().setSelected(accountId, new HashSet<String>(srcAccountIds));
	}
}
