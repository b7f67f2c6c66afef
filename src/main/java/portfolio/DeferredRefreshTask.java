package portfolio;

/**
 * Shows the page that fits the partition settings once the pending events are handled.
 */
class DeferredRefreshTask implements Runnable
{
   final PortfolioMainPanel panel;

   DeferredRefreshTask(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void run()
   {
      PortfolioMainPanel.updatePartitionViewOf(panel);
   }
}
