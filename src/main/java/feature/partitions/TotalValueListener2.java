package feature.partitions;

class TotalValueListener2
    implements
        TotalValueListener
{
    final PortfolioPartitionManager owner;

    TotalValueListener2(PortfolioPartitionManager owner)
    {
        this.owner = owner;
    }

    @Override // TotalValueListener
    public void onTotalValueUpdate()
    {
        // Every total-value update recalculates the owning manager.
        PortfolioPartitionManager.recalculateFor(owner);
    }
}
