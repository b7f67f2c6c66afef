package feature.pb.ui.sidecar;

import trader.order.proc.OrderValidationCallback;

/**
 * Hears the background checks of the orders of a table; the table takes their outcome from the
 * check's own result and from its error handler.
 */
class DisabledTask implements OrderValidationCallback {
  final OrdersTableModel owner;

  DisabledTask(OrdersTableModel owner) {
    this.owner = owner;
  }
}
