package feature.pb.ui.sidecar;

import java.util.List;

/**
 * Runs the updates that waited for every order of the table to be done, once each.
 */
class PendingUpdatesTask implements Runnable {
  final OrdersTableModel owner;

  PendingUpdatesTask(OrdersTableModel owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    List<Runnable> updates = OrdersTableModel.pendingUpdatesOf(owner);
    for (Runnable update : updates) {
      // Removed before it runs, so an update that schedules another check does not run twice.
      if (updates.remove(update)) {
        update.run();
      }
    }
  }
}
