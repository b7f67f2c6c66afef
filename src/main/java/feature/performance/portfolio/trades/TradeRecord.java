package feature.performance.portfolio.trades;

/**
 * The trade that a row of a trades table stands for, as the row's source; such rows show no P&amp;L.
 */
public class TradeRecord {
}
