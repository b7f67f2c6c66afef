package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import jalrotor.def.AccountSpec;

import jclient.MarketDataContract;
import jclient.ViewState;

import jcolumn.portfolio.PositionView;

import jmarketrules.MarketRules;

import jutils.ErrorLog;

import optionmodel.order.OrderHolder;

import portfolio.PositionEntry;
import portfolio.PositionLike;
import portfolio.PortfolioRecord;

import talrenex.MarkerPosition;
import talrenex.calc.CalcResult;
import talrenex.calc.PortfolioValue;
import talrenex.calc.PositionCalc;
import talrenex.calc.PositionCalculation;

/**
 * The position of one contract in a partition: a partition of the account it belongs to, with the
 * holder of its contract and the quantity applied to it. It is valued at the last price of its
 * contract.
 */
public class PartitionSlot extends Partition
        implements PortfolioRecord, PositionEntry, PositionLike, ViewState, MarkerPosition {

    /** The denominator of the ratio that a price is given as. */
    private static final long PRICE_DENOMINATOR = 1000000L;

    private final OrderHolder holder;
    private double quantity;
    private volatile double value;

    public PartitionSlot(AccountSpec spec, OrderHolder holder) {
        super(spec);
        this.holder = holder;
    }

    /** The contract of the position: the holder's contract. */
    @Override
    public MarketDataContract getContract() {
        return holder.getContract();
    }

    public OrderHolder getHolder() {
        return holder;
    }

    public OrderHolder origin() {
        return holder;
    }

    /** The marker that the slot stands at in its partition: the contract id of its holder. */
    @Override
    public int markerId() {
        return getConId();
    }

    /** The value that the partition last set for the slot, shown under its label. */
    public PartitionValue value() {
        return new PartitionValue(value, getLabel());
    }

    void setValue(double amount) {
        value = amount;
    }

    /** The slot's value; the partition that set it already counted the aggregation. */
    @Override
    public double valueFor(ComboPositionAggregation aggregation) {
        return value;
    }

    /** The contract id of the holder, 0 when it holds none. */
    public int getConId() {
        Integer conid = holder.getConid();
        return conid == null ? 0 : conid.intValue();
    }

    @Override
    public Integer getContractId() {
        return getConId();
    }

    public int getConid() {
        return getConId();
    }

    /** The contract of the position; a domain partition gives its portfolio's contract. */
    public MarketDataContract getPortfolio() {
        return holder.getContract();
    }

    public boolean isDomainPartition() {
        return false;
    }

    public String getLabel() {
        MarketDataContract contract = getPortfolio();
        return contract == null ? String.valueOf(getConId()) : contract.getLabel(false);
    }

    public double getPosition() {
        return quantity;
    }

    /** The position in whole units of the contract. */
    public int getQuantity() {
        return (int) Math.round(quantity);
    }

    /** Adds the quantity to the position. */
    public void applyQuantity(double qty) {
        quantity += qty;
    }

    /** Whether the contract is the one of this position. */
    public boolean matchesPortfolio(MarketDataContract p) {
        return p != null && p.getConId() == getConId();
    }

    /** A slot counts in its partition while it holds a position. */
    public boolean isIncluded() {
        return quantity != 0;
    }

    /** The currency of the contract, or null when the holder has no contract. */
    public String getCurrency() {
        MarketDataContract contract = holder.getContract();
        return contract == null ? null : contract.getCurrency();
    }

    /** The multiplier of the contract; at least 1. */
    @Override
    public int getMultiplier() {
        MarketDataContract contract = holder.getContract();
        return contract == null ? 1 : Math.max(contract.getMultiplier(), 1);
    }

    /** The whole units held: the quantity times the multiplier. */
    public long getUnits() {
        return Math.round(quantity * getMultiplier());
    }

    /**
     * The last price of the contract, as a ratio; null while the contract has no price. The
     * aggregation and the view do not change the price of one contract.
     */
    @Override
    public PositionCalc getPositionCalc(ComboPositionAggregation aggregation, PositionView view) {
        final double price = lastPrice();
        if (!ErrorLog.isValid(price)) {
            return null;
        }
        final MarketRules rules = new MarketRules(Math.round(price * PRICE_DENOMINATOR), PRICE_DENOMINATOR);
        return () -> rules;
    }

    /**
     * The market value of the position: the units held at the last price; both the result and the
     * totals are that value, since a slot holds no cash. Null while the contract has no price.
     */
    public PositionCalculation getPositions(ComboPositionAggregation aggregation, PositionView view) {
        final double price = lastPrice();
        if (!ErrorLog.isValid(price)) {
            return null;
        }
        final CalcResult value = new CalcResult(price * quantity * getMultiplier());
        return new PositionCalculation() {
            @Override
            public CalcResult getResult() {
                return value;
            }

            @Override
            public CalcResult getTotals() {
                return value;
            }
        };
    }

    public PositionCalculation getCalculation(ComboPositionAggregation aggregation, PositionView view) {
        return getPositions(aggregation, view);
    }

    /** The market value of the position, with that value as its metrics; unknown without a price. */
    public PortfolioValue getValue(ComboPositionAggregation aggregation, PositionView view) {
        PositionCalculation positions = getPositions(aggregation, view);
        if (positions == null) {
            return new PortfolioValue(Double.MAX_VALUE);
        }
        double marketValue = positions.getResult().getValue();
        return new PortfolioValue(marketValue, marketValue);
    }

    private double lastPrice() {
        MarketDataContract contract = holder.getContract();
        return contract == null ? Double.MAX_VALUE : contract.getPrice();
    }

    /** Slots are equal when they are of the same account and contract. */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && getConId() == ((PartitionSlot) obj).getConId();
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + getConId();
    }

    @Override
    public String toString() {
        return "PartitionSlot [" + getAccountSpec() + " " + getLabel() + " " + quantity + "]";
    }
}
