package pelbetec;

import scanner.PortfolioScanner;

import trader.tab.TabContent;
import trader.tab.TabFilter;

/**
 * Finds the tab of the portfolio enhancer: a portfolio scanner.
 */
class PortfolioTabMatcher implements TabFilter {
    final OpenPortfolioEnhancerAction owner;

    PortfolioTabMatcher(OpenPortfolioEnhancerAction owner) {
        this.owner = owner;
    }

    @Override
    public boolean accepts(TabContent tab) {
        return tab instanceof PortfolioScanner;
    }
}
