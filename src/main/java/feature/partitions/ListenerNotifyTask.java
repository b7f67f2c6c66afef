/*
 * Runnable that, when run, asks its portfolio partition manager to notify its listeners through
 * the package-level notifyFor accessor.
 */
package feature.partitions;

class ListenerNotifyTask
    implements
        Runnable
{
    final PortfolioPartitionManager owner;

    ListenerNotifyTask(PortfolioPartitionManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        PortfolioPartitionManager.notifyFor(owner);
    }
}
