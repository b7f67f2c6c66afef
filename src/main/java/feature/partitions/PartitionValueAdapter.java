package feature.partitions;

import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;

/**
 * Turns the NAV of a partition's account into the details of the partition for its listener.
 */
final class PartitionValueAdapter implements AsyncCallback<Double> {

    private final Partition partition;
    private final AsyncListener<? super PartitionBalance> listener;

    PartitionValueAdapter(Partition partition, AsyncListener<? super PartitionBalance> listener) {
        this.partition = partition;
        this.listener = listener;
    }

    @Override
    public void onResult(Double amount) {
        listener.onResult(new PartitionBalance(amount == null ? 0 : amount.doubleValue(), partition.getDisplayName()));
    }

    @Override
    public void onError(Throwable error) {
        listener.onError(error);
    }
}
