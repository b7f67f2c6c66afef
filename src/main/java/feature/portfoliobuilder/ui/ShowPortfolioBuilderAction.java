package feature.portfoliobuilder.ui;

import jclient.AppContext;

/**
 * The menu entry of the portfolio builder.
 */
public final class ShowPortfolioBuilderAction {

    private ShowPortfolioBuilderAction() {
    }

    /**
     * True when the session offers the portfolio builder and may trade.
     */
    public static boolean isAvailable() {
        return PortfolioBuilderUi.isEnabled() && AppContext.getInstance().canTrade();
    }
}
