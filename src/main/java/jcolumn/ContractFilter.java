/*
 * Row filter that accepts only non-summary rows whose contract is sameAs the watched user's
 * contract; null rows and rows without a contract are rejected.
 */
package jcolumn;

import jclient.SummaryRow;
import jclient.ClientContext;
import trader.common.data.table.RowFilter;

class ContractFilter implements RowFilter {

   ContractFilter(final ClientContext user) {
      this.user = user;
   }

   public boolean accept(ClientContext context) {
      return context != null &&
             context.contract() != null &&
             !(context instanceof SummaryRow) &&
              user.contract().sameAs(context.contract());
   }

   private final ClientContext user;
}
