package portfolio;

import javax.swing.DefaultListSelectionModel;

/**
 * The selection of the positions table: selecting positions clears the selection of the orders
 * table, so only one of them is selected.
 */
class TickerSelectionModel extends DefaultListSelectionModel
{
   final PortfolioMainPanel panel;

   TickerSelectionModel(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void setSelectionInterval(int index0, int index1)
   {
      PortfolioMainPanel.onOrderManagementPanelSelectedOf(panel);
      super.setSelectionInterval(index0, index1);
   }

   @Override
   public void addSelectionInterval(int index0, int index1)
   {
      PortfolioMainPanel.onOrderManagementPanelSelectedOf(panel);
      super.addSelectionInterval(index0, index1);
   }
}
