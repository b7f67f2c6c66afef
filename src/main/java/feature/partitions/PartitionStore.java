package feature.partitions;

import jalrotor.def.AccountSpec;

import jclient.AppContext;

import jutils.ErrorLog;
import jutils.async.AsyncRequest;

import trader.cm.ClientModel;
import trader.common.data.DataCache;

/**
 * Provides the account name of the current account.
 */
public class PartitionStore extends DataCache<AccountSpec, String> {
	
	/**
	 * Creates the request for the specified account.
	 * 
	 * @param spec the account spec
	 */
	@Override
	protected AsyncRequest<String> createRequest(final AccountSpec spec) {
		return new AccountSubscription(this, spec, null);
	}
	
	/**
	 * Compares against the model's current account, so the result changes whenever the current
	 * account changes.
	 */
	public static String getAccountName(AccountSpec account) {
		ClientModel model = appContext().model();
		boolean isCurrent = ErrorLog.equal((Object) model.currentAccount(), (Object) account);
		// Only the current account has a name here; any other spec gives null.
		if (!isCurrent) {
			return null;
		}

		return appContext().model().accountName();
	}


	/** The name of the account arrived. */
	void storeAccountName(AccountSpec spec, String name) {
		setValue(spec, name);
	}

	static AppContext application() {
		return appContext();
	}

	private static AppContext appContext() {
		return getContext();
	}

}
