package portfolio;

import trader.common.data.PositionsListener;

/**
 * Listens to the away portfolio of the account for the portfolio panel.
 */
class AwayPositionsHandler implements PositionsListener
{
   final PortfolioMainPanel panel;

   AwayPositionsHandler(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }
}
