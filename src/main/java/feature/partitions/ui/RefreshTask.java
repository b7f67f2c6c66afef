/*
 * Runnable that refreshes the listener's owner, then passes that owner to the listener's delegate.
 */
package feature.partitions.ui;

class RefreshTask implements Runnable
{
	final CountingPartitionListener outer;

	RefreshTask(CountingPartitionListener outer)
	{
		this.outer = outer;
	}

	@Override
	public void run()
	{
		outer.owner.refresh();
		outer.delegate.handle(outer.owner);
	}
}
