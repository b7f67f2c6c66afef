/*
 * Finishes a model rename. On success the partition takes the new name; otherwise the failure is
 * logged and the original name is written back to the store. The callback receives the partition
 * either way.
 */
package feature.partitions;

import jalrotor.models.Callback;

import jutils.ErrorLog;
import jutils.ValueCallback;

// call with the result of renaming an investment model
final class RenameModelCallback implements Callback<Boolean> 
{
	final Partition session;
	final String originalName;
	final String newName;
	final jfix.ModelNameStore errorSink;
	final ValueCallback<Partition> callback;
	
	RenameModelCallback(Partition session_, String newName_, jfix.ModelNameStore errorSink_, String originalName_, ValueCallback<Partition> callback_)
	{
		session = session_;
		newName = newName_;
		errorSink = errorSink_;
		originalName = originalName_;
		callback = callback_;
	}

	@Override
	public void execute(Boolean result)
	{
		// A null result counts as failure.
		if (result != null && result)
		{
			// update the name
			session.resetName(newName);
			callback.accept(session);
			return;
		}
		
		ErrorLog.log("Error in InvestmentModelBuilder.renameInvestmentModel() - unable to update model name for %s name=%s", 
		    session.getAccountSpec(), newName);
		// Writes the original name back under the account id.
		errorSink.update(session.getAccountSpec().getId(), originalName);
		callback.accept(session);
	}
}
