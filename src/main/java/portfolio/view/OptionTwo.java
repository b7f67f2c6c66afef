package portfolio.view;

import portfolio.PortfolioPageEntry;
import portfolio.PortfolioPageType;

/**
 * The entry of a portfolio view for the positions grouped by model.
 */
class OptionTwo extends PortfolioPageEntry {
    final PortfolioViewPanel view;

    OptionTwo(PortfolioViewPanel view) {
        super(PortfolioPageType.GroupedByModels);
        this.view = view;
    }
}
