package portfolio;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Opens the model setup page of the portfolio window.
 */
class ModelSetupAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   ModelSetupAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      panel.showPage(PortfolioPageType.ModelSetupPage, AlarmOperation.DEFAULT);
   }
}
