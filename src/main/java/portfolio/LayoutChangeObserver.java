package portfolio;

import java.util.Observable;
import java.util.Observer;

/**
 * Refreshes the portfolio panel when its column layout changes.
 */
class LayoutChangeObserver implements Observer
{
   final PortfolioMainPanel panel;

   LayoutChangeObserver(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void update(Observable o, Object arg)
   {
      PortfolioMainPanel.scheduleLayoutRefreshOf(panel);
   }
}
