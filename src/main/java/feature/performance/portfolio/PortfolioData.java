package feature.performance.portfolio;

/**
 * The market and position data of one contract of a portfolio.
 */
public interface PortfolioData extends ContractModel {

    /** No data: the contract is not in the portfolio. */
    PortfolioData NONE = PortfolioEntry.EMPTY;
}
