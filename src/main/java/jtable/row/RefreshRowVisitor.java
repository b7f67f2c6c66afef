package jtable.row;

import jclient.ClientContext;
import jclient.RowVisitor;

/**
 * Visitor that calls refresh on every row it visits.
 */
final class RefreshRowVisitor implements RowVisitor
{
   /**
    * Method visitRow.
    * @param  ci ClientContext
    * @see     RowVisitor#visitRow(ClientContext)
    */
   @Override
   public void visitRow(ClientContext ci)
   {
      ci.refresh() ;
   }
}
