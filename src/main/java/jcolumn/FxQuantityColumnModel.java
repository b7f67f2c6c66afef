/*
 * Order column model whose cell mode ignores the row: modeFor returns the default mode for every
 * user.
 */
package jcolumn;

import jclient.ClientContext;
import jcolumn.model.CellMode;
import jcolumn.model.OrderColumnModel;

class FxQuantityColumnModel extends OrderColumnModel {

   FxQuantityColumnModel(FxQuantityColumn quantityColumn, OrderColumn column) {
      super(column);
      this.quantityColumn = quantityColumn;
   }

   @Override
   protected CellMode modeFor(ClientContext user) {
      return defaultMode;
   }

   final FxQuantityColumn quantityColumn;
}
