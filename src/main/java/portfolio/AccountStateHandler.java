package portfolio;

import jalrotor.AccountStateListener;

/**
 * Shows or hides the cash notice of the portfolio panel when the account's state changes.
 */
class AccountStateHandler implements AccountStateListener
{
   final PortfolioMainPanel panel;

   AccountStateHandler(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void onChange()
   {
      PortfolioMainPanel.updateAccountSelectionOf(panel);
   }
}
