/*
 * Scheduled task that asks its orders table to check whether every order is done.
 */
package feature.pb.ui.sidecar;

class AllDoneCheckRunnable implements Runnable {
  final OrdersTableModel owner;

  AllDoneCheckRunnable(final OrdersTableModel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    OrdersTableModel.verifyAllDone(owner);
  }
}
