package feature.partitions.ui;

import portfolio.PortfolioPageType;

/**
 * Shows another page of the portfolio in place of the current one.
 */
public interface PageSwitcher {

    void switchTo(PortfolioPageType type);
}
