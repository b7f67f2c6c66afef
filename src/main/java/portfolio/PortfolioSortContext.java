package portfolio;

/**
 * A page whose position columns sort by the portfolio's own order.
 */
public interface PortfolioSortContext {
}
