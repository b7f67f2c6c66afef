/*
 * An item handler that passes each queued Runnable to WatchdogManager.runTask for the manager it
 * was built with.
 */
package feature.backtesting.data;

import jutils.thread.ItemHandler;

class SerialRunnableExecutor extends ItemHandler<Runnable>
{
	SerialRunnableExecutor(WatchdogManager context)
	{
		this.context = context;
	}

	@Override
	public void handle(Runnable task)
	{
		WatchdogManager.runTask(context, task);
	}

	final WatchdogManager context;
}
