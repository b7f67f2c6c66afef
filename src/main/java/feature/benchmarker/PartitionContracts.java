package feature.benchmarker;

import java.util.Map;

/**
 * The contracts collected again for a session's partition, and the refresh that collected them.
 */
final class PartitionContracts {
    final PartitionRefreshRunnable owner;
    final Map portfolio;

    PartitionContracts(PartitionRefreshRunnable owner, Map portfolio) {
        this.owner = owner;
        this.portfolio = portfolio;
    }
}
