package feature.benchmarker.aggregation;

import feature.combo.position.ComboPositionAggregation;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTask;
import feature.partitions.PositionFilter;

/**
 * Gives the benchmarker the aggregated positions of a partition, from the partition manager.
 */
public final class AggregationFactory {

    private AggregationFactory() {
    }

    public static PartitionTask create(Partition partition, ComboPositionAggregation aggregation, PositionFilter filter) {
        return PartitionContext.getInstance().createTask(partition, aggregation, filter);
    }
}
