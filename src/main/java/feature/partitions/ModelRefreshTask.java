/*
 * A Runnable that refreshes its PartitionChange when run, with no check for whether the change is
 * closed.
 */
package feature.partitions;

class ModelRefreshTask implements Runnable {

    final PartitionChange owner;

    ModelRefreshTask(PartitionChange host) {
        owner = host;
    }

    @Override
    public void run() {
        PartitionChange.refresh(owner);
    }
}
