package portfolio;

import javax.swing.JPanel;

/**
 * The column of model setup buttons of the portfolio window.
 */
class ModelSetupOptionsPanel extends JPanel
{
   final PortfolioMainPanel panel;

   ModelSetupOptionsPanel(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }
}
