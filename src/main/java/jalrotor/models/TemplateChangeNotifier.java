package jalrotor.models;

import feature.partitions.Partition;

/**
 * Tells the manager's listeners that the template of a partition changed.
 */
class TemplateChangeNotifier implements Runnable
{
	final TemplateListener owner;
	final Partition partition;

	TemplateChangeNotifier(TemplateListener owner, Partition partition)
	{
		this.owner = owner;
		this.partition = partition;
	}

	@Override
	public void run()
	{
		ModelManager.fireChangeOf(owner.owner, partition.getAccountSpec());
	}
}
