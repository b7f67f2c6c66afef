package portfolio;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Opens the investment page, where a temporary model rebalances the account.
 */
class RebalanceModelAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   RebalanceModelAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      panel.showPage(PortfolioPageType.InvestmentPage, AlarmOperation.DEFAULT);
   }
}
