package feature.backtesting.data;

import feature.partitions.PartitionSlot;

import jutils.ErrorLog;

/**
 * A position of a rebalance: the partition's slot with its value and price, and the quantity that
 * the strategy wants to hold. A position the strategy still holds is open; one it gives up is
 * closed.
 */
public class PositionRow extends PositionEntry {
    private final double m_targetQuantity;

    public PositionRow(PartitionSlot slot, double amount, double price, double targetQuantity) {
        super(slot, amount, price);
        m_targetQuantity = targetQuantity;
    }

    public double getTargetQuantity() {
        return m_targetQuantity;
    }

    /**
     * True when the position has a price to value it with.
     */
    public boolean isValid() {
        return ErrorLog.isValid(getPrice());
    }

    public boolean isOpen() {
        return m_targetQuantity != 0;
    }
}
