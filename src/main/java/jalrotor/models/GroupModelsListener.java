package jalrotor.models;

import java.util.Set;

/**
 * Collects the models of every account of a group; once each member answered, the whole set goes
 * to the callback as the group's models.
 */
class GroupModelsListener implements AccountSetListener
{
	final ModelManager manager;
	final Set<String> allModels;
	final Set<String> pendingAccounts;
	final AccountSetListener callback;
	final String groupAccountId;

	GroupModelsListener(ModelManager manager, Set<String> allModels, Set<String> pendingAccounts,
			AccountSetListener callback, String groupAccountId)
	{
		this.manager = manager;
		this.allModels = allModels;
		this.pendingAccounts = pendingAccounts;
		this.callback = callback;
		this.groupAccountId = groupAccountId;
	}

	@Override
	public void apply(String accountName, Set<String> names)
	{
		boolean done;
		synchronized (allModels)
		{
			allModels.addAll(names);
			pendingAccounts.remove(accountName);
			done = pendingAccounts.isEmpty();
		}
		if (done)
			callback.apply(groupAccountId, allModels);
	}
}
