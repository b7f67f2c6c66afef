package trader.rebalance.portfolio;

/**
 * A row of the rebalance table; a virtual contract in such a row stands for a model target.
 */
public interface RebalanceRow {
}
