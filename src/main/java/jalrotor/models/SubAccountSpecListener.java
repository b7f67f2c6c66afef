/*
 * Turns the sub-account names of an account into AccountSpec values, one per name paired with the
 * account name, and passes the set to the stored callback.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.HashSet;
import java.util.Set;

class SubAccountSpecListener implements AccountSetListener
{
	final Callback callback;
	final ModelManager manager;

	SubAccountSpecListener(ModelManager m, Callback c)
	{
		manager = m;
		callback = c;
	}

	@Override
	public void apply(String accountName, Set<String> subAccounts) {
		boolean f = ModelManager.debugMode;
		// Duplicate specs collapse in the HashSet, and with debugMode off an empty name set still
		// calls back with an empty set.
		Set<AccountSpec> allModel = new HashSet<AccountSpec>();
		for (String name: subAccounts)
		{
			allModel.add(new AccountSpec(accountName, name));
			if (f)
				return;
			if (f)
				break;
		}
		callback.execute(allModel);
	}
}
