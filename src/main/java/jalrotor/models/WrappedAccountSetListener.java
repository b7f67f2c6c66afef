package jalrotor.models;

import java.util.Set;

import jutils.ErrorLog;

/**
 * Hands the models on to the wrapped listener on the UI thread.
 */
class WrappedAccountSetListener implements AccountSetListener
{
	final AccountSetListener callback;

	WrappedAccountSetListener(AccountSetListener callback)
	{
		this.callback = callback;
	}

	@Override
	public void apply(final String accountName, final Set<String> names)
	{
		ErrorLog.runOnEdt(new Runnable()
		{
			@Override
			public void run()
			{
				callback.apply(accountName, names);
			}
		});
	}
}
