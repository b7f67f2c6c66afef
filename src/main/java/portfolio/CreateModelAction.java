package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.JOptionPane;

import jalrotor.def.AccountSpec;
import jalrotor.models.Callback;
import jalrotor.models.ModelManager;

import ji18n.Language;

import trader.action.ButtonAction;
import trader.common.tag.ActionTag;

/**
 * Asks for the name of a new model and creates it in the account; the grouped view is refreshed
 * once the model exists.
 */
class CreateModelAction extends ButtonAction implements Callback<Boolean>
{
   final PortfolioMainPanel panel;

   CreateModelAction(PortfolioMainPanel panel, ActionTag tag)
   {
      super(tag);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      String name = JOptionPane.showInputDialog(panel, Language.get("Model"));
      if (name == null || name.trim().isEmpty())
      {
         return;
      }
      ModelManager models = PortfolioMainPanel.modelManager();
      models.createModel(new AccountSpec(models.getAccountId(), name.trim()), this);
   }

   @Override
   public void execute(Boolean created)
   {
      if (Boolean.TRUE.equals(created))
      {
         panel.onModelsUsed();
      }
   }
}
