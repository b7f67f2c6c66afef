package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls release on every row it visits.
 */
final class ReleaseRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  ci ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext ci)
   {
      ci.release() ;
   }
}
