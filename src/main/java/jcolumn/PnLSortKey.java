/*
 * Sort key over a column's P&L: rows of type 6 take the missing value and an invalid P&L takes
 * fallbackValue(1). In absolute mode the magnitude is used, so -5 and 5 sort equal.
 */
package jcolumn;

import jclient.ClientContext;
import jcolumn.sort.AbsoluteSortKey;
import jutils.ErrorLog;

class PnLSortKey extends AbsoluteSortKey {

   PnLSortKey(PAndLColumn column) {
      this.column = column;
   }

   public double sortValue(ClientContext context) {
      if (context.rowType() == 6) {
         return missingValue();
      } else {
         double result = column.pnl(context);
         if (!ErrorLog.isValid(result)) {
            result = fallbackValue(1);
         } else if (isAbsolute()) {
            result = Math.abs(result);
         }
         return result;
      }
   }

   protected boolean isNumeric() {
      return true;
   }

   final PAndLColumn column;
}
