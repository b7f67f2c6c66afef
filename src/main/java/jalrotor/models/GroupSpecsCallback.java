package jalrotor.models;

import java.util.Set;

import jalrotor.def.AccountSpec;

/**
 * Collects the model specs of the accounts of a group. The pending set starts with every member,
 * the manager's own account included, which is not asked; once only that one is left, the
 * collected specs go to the callback.
 */
class GroupSpecsCallback implements Callback<Set<AccountSpec>>
{
	final ModelManager manager;
	final String accountId;
	final Set<AccountSpec> collected;
	final Set<String> pendingAccounts;
	final Callback<Set<AccountSpec>> callback;

	GroupSpecsCallback(ModelManager manager, String accountId, Set<AccountSpec> collected, Set<String> pendingAccounts,
			Callback<Set<AccountSpec>> callback)
	{
		this.manager = manager;
		this.accountId = accountId;
		this.collected = collected;
		this.pendingAccounts = pendingAccounts;
		this.callback = callback;
	}

	@Override
	public void execute(Set<AccountSpec> specs)
	{
		boolean done;
		synchronized (collected)
		{
			collected.addAll(specs);
			pendingAccounts.remove(accountId);
			pendingAccounts.remove(manager.getAccountId());
			done = pendingAccounts.isEmpty();
		}
		if (done)
			callback.execute(collected);
	}
}
