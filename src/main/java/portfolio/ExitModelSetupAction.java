package portfolio;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Leaves the model setup page for the page shown before it.
 */
class ExitModelSetupAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   ExitModelSetupAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      PortfolioMainPanel.onExitModelSetupOf(panel);
   }
}
