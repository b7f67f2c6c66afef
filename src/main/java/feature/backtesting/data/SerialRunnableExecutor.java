package feature.backtesting.data;

import jutils.thread.ItemHandler;

/**
 * Each queued task is passed to the snapshot store to run.
 */
class SerialRunnableExecutor extends ItemHandler<Runnable>
{
	SerialRunnableExecutor(SnapshotStore context)
	{
		this.context = context;
	}

	@Override
	public void handle(Runnable task)
	{
		SnapshotStore.runTask(context, task);
	}

	final SnapshotStore context;
}
