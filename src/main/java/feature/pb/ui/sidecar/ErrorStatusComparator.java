/*
 * Sorts quotes so that those with error orders in the owner model's source come after those
 * without.
 */
package feature.pb.ui.sidecar;

import feature.pb.data.order.OrderMessage;

import java.util.Comparator;

import jclient.Quote;

class ErrorStatusComparator
  implements Comparator<Quote>
{
  final SortedOrdersTableModel owner;

  ErrorStatusComparator(SortedOrdersTableModel owner)
  {
    this.owner = owner;
  }

  @Override
  public int compare(Quote quote1, Quote quote2)
  {
    boolean isError1 = this.owner.getSource().hasOrders(quote1, OrderMessage.Type.ERROR);
    boolean isError2 = this.owner.getSource().hasOrders(quote2, OrderMessage.Type.ERROR);
    if (BacktestingOrderSidecar.layoutSuppressed)
    {
      return isError1 ? 1 : 0;
    }
    // Without suppression, error vs none gives 1, none vs error gives -1, and equal status gives
    // 0. With suppression only the first quote decides.
    if (isError1)
    {
      return isError2 ? 0 : 1;
    }
    return isError2 ? -1 : 0;
  }
}
