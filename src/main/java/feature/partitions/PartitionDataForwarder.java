package feature.partitions;

import jutils.async.AsyncListener;
import jutils.thread.Task;

/**
 * Visits the snapshots of a partition task for a listener of partition data; two forwarders are
 * equal when they serve the same listener.
 */
final class PartitionDataForwarder implements PartitionVisitor {

    private final AsyncListener<PartitionData> listener;

    PartitionDataForwarder(AsyncListener<PartitionData> listener) {
        this.listener = listener;
    }

    @Override
    public Task<Object> getTask() {
        return null;
    }

    @Override
    public void visitModel(PartitionChange change) {
        listener.onResult(change);
    }

    @Override
    public void visitPartition(PartitionContents partition) {
        listener.onResult(partition);
    }

    @Override
    public boolean isDone() {
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PartitionDataForwarder && ((PartitionDataForwarder) obj).listener == listener;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener);
    }
}
