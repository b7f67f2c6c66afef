package feature.pb.ui.sidecar;

/**
 * Run by the orders table's throttle to perform the all-done check.
 */
class AllDoneCheckRunnable implements Runnable {
  final OrdersTable owner;

  AllDoneCheckRunnable(final OrdersTable owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    OrdersTable.verifyAllDone(owner);
  }
}
