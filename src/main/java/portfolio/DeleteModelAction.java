package portfolio;

import java.awt.event.ActionEvent;

import jalrotor.models.Callback;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Deletes the model of the selected row after the user confirms it.
 */
class DeleteModelAction extends ButtonAction implements Callback<Boolean>
{
   final PortfolioMainPanel panel;

   DeleteModelAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      String model = PortfolioMainPanel.selectedModelOf(panel);
      if (model != null)
      {
         PortfolioMainPanel.modelManager().promptDeleteModel(panel, model, this);
      }
   }

   @Override
   public void execute(Boolean deleted)
   {
      if (Boolean.TRUE.equals(deleted))
      {
         panel.onModelsUsed();
      }
   }
}
