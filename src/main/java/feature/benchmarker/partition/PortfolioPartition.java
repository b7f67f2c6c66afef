package feature.benchmarker.partition;

import feature.partitions.PartitionChange;

import java.util.Map;

/**
 * A benchmarker partition built again for a portfolio whose contracts or quantities changed
 * while the partition stayed the same.
 */
public class PortfolioPartition extends BenchmarkerPartition {

    public PortfolioPartition(PartitionChange change, Map<?, ?> portfolio) {
        super(change, portfolio);
    }
}
