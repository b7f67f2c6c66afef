package feature.partitions;

import jalrotor.def.AccountSpec;

import jclient.Contract2;

import optionmodel.order.OrderHolder;

import portfolio.PositionRecord;

/**
 * The position of one contract in a partition: the account it belongs to, the holder of its
 * contract and the quantity applied to it.
 */
public class PartitionSlot extends PositionRecord {

    private final AccountSpec spec;
    private final OrderHolder holder;
    private double quantity;

    public PartitionSlot(AccountSpec spec, OrderHolder holder) {
        super(holder.getContract(), 0);
        this.spec = spec;
        this.holder = holder;
    }

    public AccountSpec getAccountSpec() {
        return spec;
    }

    public OrderHolder getHolder() {
        return holder;
    }

    /** The contract id of the holder, 0 when it holds none. */
    @Override
    public int getConId() {
        Integer conid = holder.getConid();
        return conid == null ? 0 : conid.intValue();
    }

    public int getContractId() {
        return getConId();
    }

    public int getConid() {
        return getConId();
    }

    /** The contract of the position; a domain partition gives its portfolio's contract. */
    public Contract2 getPortfolio() {
        return holder.getContract();
    }

    public boolean isDomainPartition() {
        return false;
    }

    public String getLabel() {
        Contract2 contract = getPortfolio();
        return contract == null ? String.valueOf(getConId()) : contract.getLabel(false);
    }

    public double getPosition() {
        return quantity;
    }

    /** Adds the quantity to the position. */
    public void applyQuantity(double qty) {
        quantity += qty;
    }

    /** Whether the contract is the one of this position. */
    public boolean matchesPortfolio(Contract2 p) {
        return p != null && p.getConId() == getConId();
    }

    @Override
    public String toString() {
        return "PartitionSlot [" + spec + " " + getLabel() + " " + quantity + "]";
    }
}
