package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls deactivate on every row it visits.
 */
final class DeactivateRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  row ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext row)
   {
      row.deactivate() ;
   }
}
