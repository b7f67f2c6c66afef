package portfolio;

import jalrotor.PortfolioItem;
import jalrotor.PortfolioUpdateListener;

/**
 * Brings the portfolio panel up to date when the portfolios of the account were updated.
 */
class PortfolioUpdateHandler extends PortfolioUpdateListener
{
   final PortfolioMainPanel panel;

   PortfolioUpdateHandler(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void onPortfoliosUpdated(PortfolioItem[] items)
   {
      PortfolioMainPanel.scheduleRefreshOf(panel);
   }
}
