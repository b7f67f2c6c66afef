package portfolio.view;

import portfolio.PortfolioPageEntry;
import portfolio.PortfolioPageType;

/**
 * The entry of a portfolio view for the models by account page.
 */
class OptionFour extends PortfolioPageEntry {
    final PortfolioViewPanel view;

    OptionFour(PortfolioViewPanel view) {
        super(PortfolioPageType.ModelsByAccount);
        this.view = view;
    }
}
