/*
 * Reacts to the boolean result of a sub-account delete by continuing or ending the shared
 * DeleteOperation.
 */
package jalrotor.models;

import jalrotor.def.AccountSpec;

import jutils.ErrorLog;

class SubAccountDeleteCallback implements BooleanCallback
{
	final ModelManager manager;
	final String accountName;
	final DeleteOperation handle;

	SubAccountDeleteCallback(ModelManager m, String accountName, DeleteOperation handle)
	{
		manager = m;
		this.accountName = accountName;
		this.handle = handle;
	}

	@Override
	public void execute(Boolean success) {
		boolean f = ModelManager.debugMode;
		if (!f)
		{
			// With debugMode off, success deletes the model for the manager's account id and this
			// account name, then returns. Failure reports false to the handle and falls through to
			// the warning.
			if (success)
			{
				manager.deleteModel(new AccountSpec(manager.getAccountId(), accountName), handle);
				if (!f)
					return;
			}
			handle.execute(Boolean.FALSE);
		}
		ErrorLog.warning("failed to delete some sub account model");
	}
}
