package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls reset on every row it visits.
 */
final class ResetRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  ci ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext ci)
   {
      ci.reset() ;
   }
}
