package portfolio;

/**
 * The specification behind a portfolio row, such as an account partition, with its id.
 */
public interface PortfolioEntry {

    Object getId();
}
