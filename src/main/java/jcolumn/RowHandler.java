/*
 * A callback contract that receives a RowModel to act on.
 */
package jcolumn;

import jtable.row.RowModel;

public interface RowHandler {
   public void accept(RowModel rowModel);
}
