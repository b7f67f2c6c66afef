package portfolio;

/**
 * The delayed refresh of the portfolio panel after its partition view changed.
 */
class RefreshTask implements Runnable
{
   final PortfolioMainPanel panel;

   RefreshTask(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      panel.refreshAfterLayoutChange();
   }
}
