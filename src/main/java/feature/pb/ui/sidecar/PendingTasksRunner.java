/*
 * Runs each queued update of the table model in order, then empties the queue so the same tasks do
 * not run again.
 */
package feature.pb.ui.sidecar;


class PendingTasksRunner implements Runnable {
    final OrdersTableModel table;

    PendingTasksRunner(OrdersTableModel table) {
        this.table = table;
    }

    @Override
    public void run() {
        for (Runnable task : OrdersTableModel.pendingUpdatesOf(table)) {
            task.run();
        }
        OrdersTableModel.pendingUpdatesOf(table).clear();
    }
}
