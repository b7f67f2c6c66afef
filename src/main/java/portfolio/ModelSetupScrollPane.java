package portfolio;

import java.awt.Component;

import javax.swing.JScrollPane;

/**
 * The scroll pane of the model setup table of the portfolio window.
 */
class ModelSetupScrollPane extends JScrollPane
{
   final PortfolioMainPanel panel;

   ModelSetupScrollPane(PortfolioMainPanel panel, Component table)
   {
      super(table);
      this.panel = panel;
   }
}
