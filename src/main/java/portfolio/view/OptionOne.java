package portfolio.view;

import portfolio.PortfolioPageEntry;
import portfolio.PortfolioPageType;

/**
 * The entry of a portfolio view for the ungrouped positions page.
 */
class OptionOne extends PortfolioPageEntry {
    final PortfolioViewPanel view;

    OptionOne(PortfolioViewPanel view) {
        super(PortfolioPageType.PortfolioPage);
        this.view = view;
    }
}
