/*
 * One position line of a partition NLV. It stores an amount and a price, and reads the contract
 * id, quantity and contract from the partition slot on every call.
 */
package feature.backtesting.data;

import feature.partitions.PartitionSlot;

import jclient.MarketDataContract;

public class PositionEntry {
    private final PartitionSlot slot;
    /**
     * Holds the quantity argument given to PartitionNlv.addPosition, which is separate from
     * getQuantity; getQuantity reads the slot's own int quantity.
     */
    private final double amount;
    private final double price;

    public double getPrice() {
        return price;
    }

    public double getAmount() {
        return amount;
    }

    public Integer getConId() {
        return slot.getConId();
    }

    public int getQuantity() {
        return slot.getQuantity();
    }

    public MarketDataContract getContract() {
        return slot.getContract();
    }

    public PositionEntry(PartitionSlot slot, double amount, double price) {
        this.slot = slot;
        this.amount = amount;
        this.price = price;
    }
}
