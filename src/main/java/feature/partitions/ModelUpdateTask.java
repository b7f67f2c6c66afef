/*
 * A Runnable that updates its PartitionChange when run, unless the change is closed.
 */
package feature.partitions;

class ModelUpdateTask implements Runnable {

    final PartitionChange owner;

    ModelUpdateTask(PartitionChange host) {
        owner = host;
    }

    @Override
    public void run() {
        // The closed state is checked when the task runs, so a task queued before closing does
        // nothing.
        if (!PartitionChange.isClosed(owner)) {
            PartitionChange.update(owner);
        }
    }
}
