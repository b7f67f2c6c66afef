package feature.partitions;

import jalrotor.def.AccountSpec;

import java.util.List;

import jclient.AccountLoadListener;

class AccountSpecListener implements AccountLoadListener {
	final List specs;
	final PortfolioTotalsCallback callback;
	final PortfolioTotalsManager manager;

	AccountSpecListener(final PortfolioTotalsManager manager, final List specs,
			final PortfolioTotalsCallback callback) {
		this.manager = manager;
		this.specs = specs;
		this.callback = callback;
	}

	/**
	 * Saves the account list once an account is loaded.
	 * 
	 * @param requestId the request id
	 * @param selected the loaded account
	 */
	@Override
	public void onAccountLoaded(final int requestId, final AccountSpec selected) {
		// Saving starts only after an account has loaded. The request id is passed on to
		// PositionsCallback along with the save result.
		PortfolioTotalsManager.application().accountServices().accountStore().save(specs, new PositionsCallback(this, requestId));
	}

}
