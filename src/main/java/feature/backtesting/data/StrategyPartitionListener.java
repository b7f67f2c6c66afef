/*
 * Watches partitions for the backtesting model. A partition that differs from the model's current
 * mode data causes a PartitionLoadTile to be posted. Each partition change gets the getPnlKinds
 * columns and is then posted in a PartitionLoadWithMdTile. The visitor never reports done and
 * returns no task.
 */
package feature.backtesting.data;

import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionVisitor;
import feature.portfoliobuilder.ui.StrategyRuleContent;

import jutils.thread.TaskHandle;

class StrategyPartitionListener implements PartitionVisitor
{
	StrategyPartitionListener(BacktestingTileModel manager)
	{
		this.manager = manager;
	}

	@Override
	public boolean isDone()
	{
		return false;
	}

	@Override
	public void visitPartition(PartitionContents partition)
	{
		PartitionData mode = BacktestingTileModel.getModeOf(manager);

		// Before any mode is set there is nothing to compare against, so no reload is posted.
		if (null == mode)
		{
			return;
		}

		// Reload when the partition no longer matches the current data.

		if (mode.differsFrom(partition))
		{
			BacktestingTileModel.postPartitionTile(manager, new PartitionLoadTile(this, manager));
		}
	}

	@Override
	public void visitModel(PartitionChange partitionChange)
	{
		// The columns are set and the change is notified before the change is handed to the tile.
		// StrategyRuleContent's simple name goes along with the columns.
		partitionChange.setColumns(BacktestingTileModel.getPnlKinds(), StrategyRuleContent.class.getSimpleName());
		partitionChange.notifyChanged();
		
		BacktestingTileModel.postModelTile(manager, new PartitionLoadWithMdTile(this, manager, partitionChange));
	}

	@Override
	public TaskHandle<Object> getTask()
	{
		return null;
	}

	final BacktestingTileModel manager;
}
