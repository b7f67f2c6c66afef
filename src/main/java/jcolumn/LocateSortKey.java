/*
 * A numeric sort key that orders rows by PrivateLocateColumn.locateValue for each ClientContext.
 */
package jcolumn;

import jalrotor.portfolio.PrivateLocateColumn;
import jclient.ClientContext;

import jcolumn.sort.NumericSortKey;

final class LocateSortKey extends NumericSortKey {
   @Override
   public double sortValue(ClientContext toSort) {
      return PrivateLocateColumn.locateValue(toSort);
   }
}
