package feature.benchmarker.partition;

import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jclient.MarketDataContract;

import portfolio.PositionRow;

/**
 * The positions of the partition that the benchmarker values: one row per contract of the
 * partition, with the quantity that the partition held when it was built.
 */
public class BenchmarkerPartition implements PartitionState {

    public static final BenchmarkerPartition EMPTY = new BenchmarkerPartition(null, Collections.emptyMap());

    private final PartitionChange change;
    private final Map<Integer, PositionRow> positions = new LinkedHashMap<Integer, PositionRow>();

    /**
     * @param change the partition's positions, as the portfolio keeps them
     * @param contracts the contracts of the partition by conid
     */
    public BenchmarkerPartition(PartitionChange change, Map<?, ?> contracts) {
        this.change = change;
        for (Map.Entry<?, ?> e : contracts.entrySet()) {
            MarketDataContract contract = (MarketDataContract) e.getValue();
            int conid = ((Number) e.getKey()).intValue();
            double quantity = quantityOf(conid);
            if (contract != null && quantity != 0) {
                positions.put(conid, new PositionRow(contract, quantity));
            }
        }
    }

    private double quantityOf(int conid) {
        PartitionSlot slot = change == null ? null : change.getSlot(conid);
        return slot == null ? 0 : slot.getPosition();
    }

    public PartitionChange getChange() {
        return change;
    }

    public synchronized List<PositionRow> getPositions() {
        return new ArrayList<PositionRow>(positions.values());
    }

    @Override
    public synchronized boolean needsReset() {
        if (this == EMPTY) {
            return true;
        }
        for (Map.Entry<Integer, PositionRow> e : positions.entrySet()) {
            if (quantityOf(e.getKey().intValue()) != e.getValue().getQuantity()) {
                return true;
            }
        }
        return false;
    }

    public synchronized void destroy() {
        positions.clear();
    }
}
