/*
 * Refresh hook that flushes its owning partition task whenever the watched partition change
 * reports that it is ready.
 */
package feature.partitions;

class PartitionUpdateListener
    implements
        Refreshable
{
    final PartitionTask owner;
    final PartitionChange partition;

    PartitionUpdateListener(PartitionTask owner, PartitionChange partition)
    {
        this.owner = owner;
        this.partition = partition;
    }

    @Override
    public void refresh()
    {
        // Refreshes that arrive before the partition is ready are dropped, not deferred.
        if (!partition.isReady()) {
            return;
        }
        PartitionTask.getFlushTask(owner).flush();
    }
}
