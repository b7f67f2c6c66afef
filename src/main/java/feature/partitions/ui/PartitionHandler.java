/*
 * Receives partition data once contracts are resolved: onPartitions for a partition's contents and
 * onModel for a model change, each with a map from contract id to contract.
 */
package feature.partitions.ui;

import feature.partitions.Partition;
import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;

import java.util.Map;

import jclient.MarketDataContract;

public interface PartitionHandler {

	void onPartitions(Partition partition, PartitionContents report, Map<Integer, MarketDataContract> contracts);

	void onModel(Partition partition, PartitionChange request, Map<Integer, MarketDataContract> contracts);
}
