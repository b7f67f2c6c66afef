/*
 * Both references are final, set once in the constructor and returned as given; neither is checked
 * for null.
 */
package portfolio.model;

/**
 * Pairs a portfolio model with its settings.
 */
final class PortfolioPair {

  PortfolioModel getPortfolio() {
    return portfolio;
  }

  PortfolioIdealModel getSettings() {
    return settings;
  }

  private final PortfolioModel portfolio;
  private final PortfolioIdealModel settings;

  PortfolioPair(PortfolioModel portfolio, PortfolioIdealModel settings) {
    super();
    this.portfolio = portfolio;
    this.settings = settings;
  }
}
