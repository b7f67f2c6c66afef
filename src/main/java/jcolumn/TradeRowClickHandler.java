/*
 * Row click listener that acts only on a trades table: it opens the details of the clicked row's
 * context by its id, anchored on the clicked component. Clicks on other models, or on rows without
 * a context, do nothing.
 */
package jcolumn;

import java.awt.Component;

import feature.performance.portfolio.trades.RowClickListener;
import feature.performance.portfolio.trades.TradesTableModel;
import jclient.ClientContext;
import jtable.basic.ClientTableModel;

class TradeRowClickHandler implements RowClickListener {
   TradeRowClickHandler(PositionColumn column) {
      this.column = column;
   }

   public void onRowClicked(ClientTableModel model, int row, int col, Component c) {
      if (model instanceof TradesTableModel) {
         ClientContext tc = ((TradesTableModel) model).rowAt(row); 
         if (tc != null) {
            ActionColumn.openDetails(c, tc.id());
         }
      }
   }

   final PositionColumn column;
}
