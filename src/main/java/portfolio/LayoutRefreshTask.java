package portfolio;

/**
 * Refreshes the portfolio panel after its column layout changed.
 */
class LayoutRefreshTask implements Runnable
{
   final PortfolioMainPanel panel;

   LayoutRefreshTask(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      panel.refreshAfterLayoutChange();
   }
}
