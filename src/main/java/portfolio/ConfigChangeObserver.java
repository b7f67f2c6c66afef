package portfolio;

import java.util.Observable;
import java.util.Observer;

/**
 * Brings the portfolio panel up to date when the portfolio configuration changes.
 */
class ConfigChangeObserver implements Observer
{
   final PortfolioMainPanel panel;

   ConfigChangeObserver(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void update(Observable o, Object arg)
   {
      PortfolioMainPanel.scheduleRefreshOf(panel);
   }
}
