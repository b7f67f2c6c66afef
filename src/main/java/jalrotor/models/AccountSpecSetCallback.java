/*
 * Forwards a set of account specs to ModelManager.deleteSpecsFrom with the stored manager and
 * callback, passing null as the second argument.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import java.util.Set;

class AccountSpecSetCallback implements Callback<Set<AccountSpec>>
{
	final ModelManager manager;
	final Callback callback;

	AccountSpecSetCallback(ModelManager m, Callback callback)
	{
		manager = m;
		this.callback = callback;
	}

	@Override
	public void execute(Set<AccountSpec> specs) {
		ModelManager.deleteSpecsFrom(manager, null, specs, callback);
	}
}
