package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import feature.wizard.WizardDialog;

import portfolio.model.PositionsTransferWizard;

import trader.action.ButtonAction;

/**
 * Opens the wizard that transfers positions into the model of the selected row.
 */
class TransferPositionsAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   TransferPositionsAction(PortfolioMainPanel panel, String text)
   {
      super(text);
      this.panel = panel;
   }

   @Override
   public void perform(ActionEvent e)
   {
      String model = PortfolioMainPanel.selectedModelOf(panel);
      if (model != null)
      {
         WizardDialog.create(new PositionsTransferWizard(model), SwingUtilities.getWindowAncestor(panel));
      }
   }
}
