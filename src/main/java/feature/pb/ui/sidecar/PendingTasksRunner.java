package feature.pb.ui.sidecar;


class PendingTasksRunner implements Runnable {
    final OrdersTable table;

    PendingTasksRunner(OrdersTable table) {
        this.table = table;
    }

    @Override
    public void run() {
        // Queued updates run in queue order; the queue is emptied afterwards.
        for (Runnable task : OrdersTable.pendingUpdatesOf(table)) {
            task.run();
        }
        OrdersTable.pendingUpdatesOf(table).clear();
    }
}
