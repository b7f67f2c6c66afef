package feature.portfoliobuilder.ui;

import jclient.AppContext;

/**
 * Whether the portfolio builder is part of the session.
 */
public final class PortfolioBuilderUi {

    private PortfolioBuilderUi() {
    }

    public static boolean isEnabled() {
        return AppContext.getInstance().getFeatures().isBacktestingEnabled();
    }
}
