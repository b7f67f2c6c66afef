/*
 * Numeric sort key whose value for each row is the shortable column's value for that context.
 */
package jcolumn;

import jclient.ClientContext;
import jcolumn.sort.ValueSortKey;

final class ShortableSortKey extends ValueSortKey {
   protected boolean isNumeric() {
      return true;
   }
   
   public double sortValue(ClientContext context) {
      return ShortableColumn.shortableValue(context);
   }
}
