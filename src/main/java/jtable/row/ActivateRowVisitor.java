package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls activate on every row it visits.
 */
final class ActivateRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  row ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext row)
   {
      row.activate() ;
   }
}
