package portfolio;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;

import feature.wizard.WizardDialog;

import portfolio.model.WithdrawCashFromModelWizard;

import trader.action.ButtonAction;

/**
 * Opens the wizard that withdraws cash from the model of the selected row.
 */
class WithdrawCashAction extends ButtonAction
{
   final PortfolioMainPanel panel;

   WithdrawCashAction(PortfolioMainPanel panel, String text)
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
         WizardDialog.create(new WithdrawCashFromModelWizard(model), SwingUtilities.getWindowAncestor(panel));
      }
   }
}
