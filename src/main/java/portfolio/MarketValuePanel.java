package portfolio;

import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The panel of the portfolio window that holds the portfolio tables and their market values.
 */
class MarketValuePanel extends JPanel
{
   final PortfolioMainPanel panel;

   MarketValuePanel(PortfolioMainPanel panel, LayoutManager layout)
   {
      super(layout);
      this.panel = panel;
   }
}
