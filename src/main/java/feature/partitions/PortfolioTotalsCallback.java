package feature.partitions;

/**
 * Receives the totals of the selected accounts once their positions are loaded.
 */
public interface PortfolioTotalsCallback {
    void onTotals(PortfolioTotals totals);
}
