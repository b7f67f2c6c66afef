package feature.backtesting.data;

import feature.partitions.Partition;

/**
 * The partitions that the backtesting tool works on.
 */
final class BacktestingPartitions {
    private BacktestingPartitions() {
    }

    /**
     * A partition is taken when the user selected it.
     */
    static boolean isSelected(Partition partition) {
        return partition != null && partition.isSelected();
    }
}
