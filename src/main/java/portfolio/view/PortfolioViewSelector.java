package portfolio.view;

import portfolio.PortfolioPageType;

/**
 * The view selector row of a portfolio window: it follows the window's page and lets the user
 * switch pages by view type.
 */
public class PortfolioViewSelector extends PortfolioViewPanel {

    public PortfolioViewSelector(PortfolioViewModel model) {
        super(model);
    }

    /** Shows the selectors and options of the page. */
    public void setPageType(PortfolioPageType pageType) {
        updateForPage(pageType);
        applyPageViewTypes(pageType);
        syncViewSelector();
    }

    public void start() {
        rebuildLayout();
        updateControls();
    }

    /** The models of the account changed: the selectors that offer them are shown again. */
    public void updateModels() {
        updateControls();
    }
}
