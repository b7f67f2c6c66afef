/*
 * Total value listener that, on every total value update, has its portfolio partition manager
 * recalculate through the package-level recalculateFor accessor.
 */
package feature.partitions;

class TotalValueRecalculator
    implements
        TotalValueListener
{
    final PortfolioPartitionManager owner;

    TotalValueRecalculator(PortfolioPartitionManager owner)
    {
        this.owner = owner;
    }

    @Override // TotalValueListener
    public void onTotalValueUpdate()
    {
        PortfolioPartitionManager.recalculateFor(owner);
    }
}
