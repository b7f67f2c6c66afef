/*
 * Validation error listener for the orders table: it stores the error details as a
 * TaggedErrorMessage for that order in the table's snapshot, through setOrders.
 */
package feature.pb.ui.sidecar;

import feature.pb.data.order.TaggedErrorMessage;

import jclient.Quote;

import jfix.RejectReason;

import trader.order.proc.OrderErrorListener;

class OrderErrorHandler implements OrderErrorListener {
  final OrdersTableModel table;

  OrderErrorHandler(OrdersTableModel table) {
    this.table = table;
  }

  @Override
  public void onError(Quote k, RejectReason reason, String errorDetails) {
    table.getSource().setOrders(k, new TaggedErrorMessage(errorDetails));
  }
}
