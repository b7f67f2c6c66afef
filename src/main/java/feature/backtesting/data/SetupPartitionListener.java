/*
 * A partition visitor that reacts only to model changes, applying each one to its partition
 * context. It ignores partition contents, never reports itself done and returns no task.
 */
package feature.backtesting.data;

import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionVisitor;

import jutils.thread.TaskHandle;

class SetupPartitionListener implements PartitionVisitor
{
	SetupPartitionListener(PartitionContext context)
	{
		this.context = context;
	}

	@Override
	public boolean isDone()
	{
		return false;
	}

	@Override
	public void visitPartition(PartitionContents partition)
	{
		
	}

	@Override
	public void visitModel(PartitionChange partitionChange)
	{
		PartitionContext.applyChange(context, partitionChange);
	}

	@Override
	public TaskHandle<Object> getTask()
	{
		return null;
	}

	final PartitionContext context;
}
