/*
 * Partition visitor that registers each model change with the portfolio partition manager once per
 * scope and ignores plain partition visits.
 */
package feature.partitions;

import jutils.thread.TaskQueue;

class PartitionRegistrar
    implements
        PartitionVisitor
{
    final PortfolioPartitionManager owner;

    PartitionRegistrar(PortfolioPartitionManager owner)
    {
        this.owner = owner;
    }

    @Override // PartitionVisitor
    public void visitPartition(PartitionContents change)
    {} // ignore

    @Override // PartitionVisitor
    public void visitModel(PartitionChange change)
    {
        // A scope already in the map keeps its first change; later changes for that scope are not
        // activated, subscribed or listened to.
        if (PortfolioPartitionManager.getPartitionModels(owner).get(change.getScope()) != null) {
            return;
        }

        PortfolioPartitionManager.getPartitionModels(owner).put(change.getScope(), change);
        // Changes registered while the manager is inactive are stored but not activated here.
        if (PortfolioPartitionManager.isActive(owner)) {
            change.activate();
        }

        // The manager's class name is passed as the subscriber label, together with getPnlKinds().
        change.subscribe(PortfolioPartitionManager.getPnlKinds(), PortfolioPartitionManager.class.getSimpleName());
        change.getChanges().addListener(PortfolioPartitionManager.getTotalListener(owner));
    }

    @Override // PartitionVisitor
    public TaskQueue<Object> getTask()
    {
        return null;
    }

    /**
     * With no task and isDone always false, this visitor never reports itself finished.
     */
    @Override // PartitionVisitor
    public boolean isDone()
    {
        return false;
    }
}
