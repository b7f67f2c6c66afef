package ia.portfolio;

import elradex.AppEnvironment;

/**
 * Runs when the risk navigator closed a frame's portfolio: the portfolio is no longer closing.
 */
class PortfolioCloseTask implements Runnable {
    final PortfolioFrame frame;
    final String portfolioName;

    PortfolioCloseTask(PortfolioFrame frame, String portfolioName) {
        this.frame = frame;
        this.portfolioName = portfolioName;
    }

    @Override
    public void run() {
        AppEnvironment.getInstance().getClosingFlags().clearClosing(portfolioName);
    }
}
