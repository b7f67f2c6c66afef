package portfolio.view;

import portfolio.PortfolioPageEntry;
import portfolio.PortfolioPageType;

/**
 * The entry of a portfolio view for the positions grouped by strategy.
 */
class OptionThree extends PortfolioPageEntry {
    final PortfolioViewPanel view;

    OptionThree(PortfolioViewPanel view) {
        super(PortfolioPageType.PartitionGroupedByStrategy);
        this.view = view;
    }
}
