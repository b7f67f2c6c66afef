package feature.activitymonitor.ui;

import feature.partitions.PartitionSlot;
import feature.partitions.ui.ContractPositionRow;

/**
 * Binds a position row to the partition slot whose position it shows.
 */
public final class RowBinder {

    private RowBinder() {
    }

    public static void bind(PartitionSlot slot, ContractPositionRow row) {
        row.setPosition(slot);
    }
}
