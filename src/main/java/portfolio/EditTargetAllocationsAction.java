package portfolio;

import java.awt.event.ActionEvent;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Opens the page where the target allocations of the models are edited.
 */
class EditTargetAllocationsAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   EditTargetAllocationsAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      panel.showPage(PortfolioPageType.ReAllocationPage, AlarmOperation.DEFAULT);
   }
}
