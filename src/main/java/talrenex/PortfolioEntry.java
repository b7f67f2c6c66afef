package talrenex;

/**
 * A position of the portfolio as the partitions list it.
 */
public interface PortfolioEntry {
}
