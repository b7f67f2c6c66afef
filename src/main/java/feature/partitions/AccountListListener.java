package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.List;

import jclient.AccountLoadListener;

final class AccountListListener implements AccountLoadListener {
	final List accounts;

	AccountListListener(final List accounts) {
		this.accounts = accounts;
	}

	/**
	 * Saves the account list once an account is loaded.
	 * 
	 * @param requestId the request id (unused)
	 * @param selected the loaded account
	 */
	@Override
	public void onAccountLoaded(int requestId, AccountSpec selected) {
		// The request id and loaded account are ignored; the whole list is saved and the result is
		// discarded.
		PortfolioTotalsManager.application().accountServices().accountStore().save(accounts, new NoOpBooleanCallback(this));
	}

}
