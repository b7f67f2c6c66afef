/*
 * Ends the asynchronous load of a partition context. A true result finishes loading, and false
 * fails it with a template exception naming the context's template. A thrown error is reported as
 * a formatted message.
 */
package feature.backtesting.data;

import jutils.async.AsyncCallback;

import trader.common.tag.TimeTagLabels;

class LoadCompletionCallback implements AsyncCallback<Boolean>
{
	LoadCompletionCallback(PartitionContext owner)
	{
		this.owner = owner;
	}

	@Override
	public void onSuccess(Boolean result)
	{
		if (!result)
		{
			PartitionContext.failLoading(owner, new BacktestingToolTemplateException(PartitionContext.getTemplateOf(owner)));

			return;
		}

		PartitionContext.finishLoading(owner);
	}

	@Override
	public void onFailure(Throwable t)
	{
		PartitionContext.reportError(owner, TimeTagLabels.ERROR_MESSAGE.format(new String[] { t.getMessage() }));
	}

	final PartitionContext owner;
}
