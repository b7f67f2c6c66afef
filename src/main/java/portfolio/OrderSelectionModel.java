package portfolio;

import javax.swing.DefaultListSelectionModel;

/**
 * The selection of the orders table: selecting orders clears the selection of the positions
 * table, so only one of them is selected.
 */
class OrderSelectionModel extends DefaultListSelectionModel
{
   final PortfolioMainPanel panel;

   OrderSelectionModel(PortfolioMainPanel panel)
   {
      this.panel = panel;
   }

   @Override
   public void setSelectionInterval(int index0, int index1)
   {
      PortfolioMainPanel.onOrdersPanelSelectedOf(panel);
      super.setSelectionInterval(index0, index1);
   }

   @Override
   public void addSelectionInterval(int index0, int index1)
   {
      PortfolioMainPanel.onOrdersPanelSelectedOf(panel);
      super.addSelectionInterval(index0, index1);
   }
}
