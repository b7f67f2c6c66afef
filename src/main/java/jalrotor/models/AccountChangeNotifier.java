package jalrotor.models;

import jalrotor.def.AccountSpec;

/**
 * Tells the manager's listeners that the selected account changed, so that the views of its
 * models are redrawn.
 */
class AccountChangeNotifier implements Runnable
{
	final ModelManager owner;
	final String accountId;

	AccountChangeNotifier(ModelManager owner, String accountId)
	{
		this.owner = owner;
		this.accountId = accountId;
	}

	@Override
	public void run()
	{
		ModelManager.fireChangeOf(owner, new AccountSpec(accountId));
	}
}
