package portfolio.model;

/**
 * Pairs a portfolio model with its settings.
 */
final class PortfolioPair {

  PortfolioModel getPortfolio() {
    return portfolio;
  }

  OrderPanel getSettings() {
    return settings;
  }

  /**
   * The pairing is fixed at construction.
   */
  private final PortfolioModel portfolio;
  private final OrderPanel settings;

  PortfolioPair(PortfolioModel portfolio, OrderPanel settings) {
    super();
    this.portfolio = portfolio;
    this.settings = settings;
  }
}
