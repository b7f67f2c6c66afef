package feature.partitions;

class RefreshTask2
    implements
        Runnable
{
    final PortfolioPartitionManager owner;

    RefreshTask2(PortfolioPartitionManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        // Delegates the refresh to the owning manager when the task runs.
        PortfolioPartitionManager.notifyFor(owner);
    }
}
