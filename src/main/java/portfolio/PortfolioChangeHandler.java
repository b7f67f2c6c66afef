package portfolio;

import trader.cm.PortfolioListener;
import trader.cm.PortfolioState;

/**
 * Refreshes the portfolio page when the portfolio changes.
 */
class PortfolioChangeHandler implements PortfolioListener {
    final PortfolioMainPanel panel;

    PortfolioChangeHandler(PortfolioMainPanel panel) {
        this.panel = panel;
    }

    @Override
    public void portfolioChanged(PortfolioState state) {
        PortfolioMainPanel.scheduleRefreshOf(panel);
    }
}
