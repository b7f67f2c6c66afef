package feature.benchmarker.aggregation;

import feature.combo.position.ComboPositionAggregation;
import feature.partitions.Partition;
import feature.partitions.PartitionContext;
import feature.partitions.PartitionTask;
import feature.partitions.PositionFilter;

/**
 * Gives the benchmarker the aggregated positions of a partition: a task of its own that keeps the
 * partition's benchmark aggregation.
 */
public final class AggregationFactory {

    private AggregationFactory() {
    }

    public static PartitionTask create(Partition partition, ComboPositionAggregation aggregation, PositionFilter filter) {
        // The aggregation looks the session's partition manager up by name; getInstance registers it.
        PartitionContext.getInstance();
        return new PartitionTask(new BenchmarkAggregation(partition, aggregation, filter), null);
    }
}
