package feature.benchmarker;

import feature.combo.position.ComboPositionAggregation;
import feature.partitions.Partition;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionContext;

import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

/**
 * Collects the contracts of a partition's positions, by conid, from the partition's snapshot in
 * the partition manager.
 */
class PartitionTracker {

    /**
     * Fills the map with the contract of each position of the partition that is known, then runs
     * done.
     */
    void track(Partition partition, Map<Integer, MarketDataContract> contracts, Runnable done) {
        PartitionChange change = PartitionContext.getInstance().createTask(partition, ComboPositionAggregation.NONE, null).getChange();
        for (Integer conid : change.getContractIds()) {
            MarketDataContract contract = change.getContract(conid.intValue());
            if (contract == null) {
                contract = AppContext.getInstance().getContracts().find(conid.intValue());
            }
            if (contract != null) {
                contracts.put(conid, contract);
            }
        }
        done.run();
    }
}
