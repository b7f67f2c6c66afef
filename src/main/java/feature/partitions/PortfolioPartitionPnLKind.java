package feature.partitions;

/**
 * The kinds of PnL and price values that a partition model subscribes to.
 */
public enum PortfolioPartitionPnLKind {
    DAILY_PNL,
    DAILY_TODAY_ONLY_PNL,
    REALIZED_PNL,
    UNREALIZED_PNL,
    MARKET_PRICE,
    DLV,
    AVG_COST_AND_PRICE
}
