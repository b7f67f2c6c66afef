package portfolio.model;

import jclient.AppContext;

/**
 * The session that the investment models work for.
 */
final class PortfolioServices {
    private PortfolioServices() {
    }

    static AppContext getClient() {
        return AppContext.getInstance();
    }
}
