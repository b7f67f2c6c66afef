package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls suspend on every row it visits.
 */
final class SuspendRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  ci ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext ci)
   {
      ci.suspend() ;
   }
}
