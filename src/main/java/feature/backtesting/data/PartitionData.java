/*
 * Holds one backtest partition's positions, cash balances and equity, and derives from them a net
 * liquidation value, the contract ids to resolve and a change check against fresh contents. When
 * BacktestingToolTemplate.flowMode is 0 and a change set is given, the constructor keeps the
 * included slots, records each contract's multiplier and position calc, and reads equity from the
 * summary calc; those maps are what differsFrom later compares. valueIn walks the kept slots and
 * the named balances, pricing each slot from a snapshot or from its own calc and converting into a
 * target currency. A shared EMPTY instance serves as a sentinel that destroy leaves untouched in
 * mode 0.
 */
package feature.backtesting.data;

import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotEntry;
import feature.partitions.DpmbBalance;
import feature.partitions.Partition;
import feature.partitions.PartitionContents;
import feature.partitions.PartitionChange;
import feature.partitions.PartitionSlot;
import feature.partitions.PartitionTask;
import jclient.ClientException;
import jclient.MarketDataContract;
import jcolumn.portfolio.PositionView;
import talrenex.calc.PositionCalc;
import jfix.CurrencyConverter;
import jmarketrules.MarketRules;
import jtable.row.PositionPricer;
import jutils.ErrorLog;
import jutils.async.AsyncCallback;
import jutils.async.Closure;
import portfolio.PositionEntry;
import trader.common.tag.TimeTagLabels;
import obtator.trader.common.DerivativeManagerHolder;

public class PartitionData implements DerivativeManagerHolder {
    /**
     * Shared instance with no task, no slots, USD currency and equity of Double.MAX_VALUE;
     * isSentinel also treats null as this instance in mode 0.
     */
    public static final PartitionData EMPTY = new PartitionData();
    private final PartitionTask partition;
    private final List<PartitionSlot> partitions;
    private final PartitionChange partitionSet;
    /**
     * The summary calc's market rule value, 0.0 when that calc is null, or Double.MAX_VALUE when
     * no change set was given or the mode is not 0.
     */
    private final double equity;

    private String currency;

    /**
     * Set by destroy and handed out by getDestroyed; EMPTY never has it set while the mode is 0.
     */
    private final AtomicBoolean destroyed;

    /**
     * Multiplier per contract id, recorded at construction; differsFrom compares incoming
     * multipliers against it.
     */
    private Map<Integer, Integer> quantities;

    /**
     * Position calc per contract id recorded at construction, values possibly null; differsFrom
     * compares their market rule values.
     */
    private Map<Integer, PositionCalc> positionCalcs;

    /**
     * In mode 0, the change set's ids minus those of excluded slots, or an empty immutable list
     * when no change set was given.
     */
    private Collection<Integer> contractIds;

    public Collection<Integer> getContractIds() {
        return this.contractIds;
    }

    public List<PartitionSlot> getPartitions() {
        return this.partitions;
    }

    /** The positions of the partition: the same as {@link #getPartitions()}. */
    public List<PartitionSlot> slots() {
        return getPartitions();
    }

    public PartitionChange getPartitionSet() {
        return this.partitionSet;
    }

    public double getEquity() {
        return this.equity;
    }

    /**
     * In mode 0 the isEmpty result is inverted, so this is true when slots exist; in any other
     * mode it is true only when the list is empty.
     */
    public boolean hasPartitions() {
        boolean empty = this.partitions.isEmpty();
        if (BacktestingToolTemplate.flowMode == 0) {
            empty = !empty;
        }
        return empty;
    }

    public boolean hasPartition() {
        return this.partition != null;
    }

    /**
     * The contracts of the positions are loaded before the positions are shown; data without
     * positions has nothing to load.
     */
    public boolean needsLoading() {
        return hasPartitions();
    }

    /**
     * Data without a partition shows only the total performance.
     */
    public boolean isEnabled() {
        return hasPartition();
    }

    public String getCurrency() {
        return this.currency;
    }

    public Partition getPartitionState() {
        // In mode 0 a missing task yields null instead of being dereferenced.
        if (BacktestingToolTemplate.flowMode == 0 && this.partition == null) {
            return null;
        }
        return this.partition.getPartition();
    }

    /**
     * The partition of the data: the same as {@link #getPartitionState()}.
     */
    public Partition getPartition() {
        return getPartitionState();
    }

    /** The partition of the data: the same as {@link #getPartitionState()}. */
    public Partition partition() {
        return getPartitionState();
    }

    public Date getStartDate() {
        // Same null guard as getPartitionState; the date is looked up in PartitionTemplateStore
        // for the task's partition, as in getEndDate.
        if (BacktestingToolTemplate.flowMode == 0 && this.partition == null) {
            return null;
        }
        return PartitionTemplateStore.startDateOf(this.partition.getPartition());
    }

    /**
     * The date that describes the data in a chart's header: the start date of its partition.
     */
    public Date getDescription() {
        return getStartDate();
    }

    public Date getEndDate() {
        if (BacktestingToolTemplate.flowMode == 0 && this.partition == null) {
            return null;
        }
        return PartitionTemplateStore.endDateOf(this.partition.getPartition());
    }

    public List<DpmbBalance> getPartitionEntries() {
        // A null change set gives an empty immutable list rather than null.
        return (this.partitionSet == null) ? Collections.<DpmbBalance>emptyList() : this.partitionSet.getBalances();
    }

    /** The cash balances of the partition: the same as {@link #getPartitionEntries()}. */
    public List<DpmbBalance> balances() {
        return getPartitionEntries();
    }

    /**
     * Used only for EMPTY; the mode is not consulted here.
     */
    private PartitionData() {
        this.partitions = new ArrayList<PartitionSlot>();
        this.destroyed = new AtomicBoolean();
        this.quantities = new HashMap<Integer, Integer>();
        this.positionCalcs = new HashMap<Integer, PositionCalc>();
        this.partition = null;
        this.partitionSet = null;
        this.equity = Double.MAX_VALUE;
        this.currency = "USD";
        this.contractIds = Collections.emptyList();
    }

    public PartitionData(final PartitionTask partition, final String currency, final PartitionChange partitionSet) {
        final int mode = BacktestingToolTemplate.flowMode;
        this.partitions = new ArrayList<PartitionSlot>();
        this.destroyed = new AtomicBoolean();
        this.quantities = new HashMap<Integer, Integer>();
        this.positionCalcs = new HashMap<Integer, PositionCalc>();
        this.partition = partition;
        this.partitionSet = partitionSet;
        this.currency = currency;
        // Only mode 0 with a change set fills slots, maps and equity; every other path leaves no
        // slots and falls through to equity Double.MAX_VALUE.
        if (mode == 0) {
            if (partitionSet != null) {
                // A fresh list, so ids of excluded slots can be removed below without altering the
                // change set's own collection.
                this.contractIds = new ArrayList<Integer>(partitionSet.getModIds());
                for (final Integer contract : partitionSet.getModIds()) {
                    final PartitionSlot partitionEntry = partitionSet.findPosition(contract.intValue());
                    if (partitionEntry.isIncluded()) {
                        this.partitions.add(partitionEntry);
                    }
                    else {
                        // excluded positions need no contract resolution
                        this.contractIds.remove(partitionEntry.getContractId());
                    }
                    // Multiplier and calc are recorded for every id, included or excluded, so
                    // differsFrom also sees excluded positions.
                    this.quantities.put(contract, partitionEntry.getMultiplier());
                    this.positionCalcs.put(contract, partitionEntry.getPositionCalc(ComboPositionAggregation.NONE, PositionView.TRADES));
                }
                final PositionCalc partitionEquity = this.partitionSet.getSummary().getSummaryCalc();
                this.equity = (partitionEquity == null) ? 0.0 : partitionEquity.getMarketRules().getValue();
                return;
            }
            this.contractIds = Collections.emptyList();
        }
        this.equity = Double.MAX_VALUE;
    }

    public PartitionNlv valueInBase(final SnapshotData snapshot) {
        return this.valueIn(snapshot, this.getCurrency());
    }

    /**
     * Builds a value in the given currency: one position entry per priced slot, then BASE cash as
     * the total, then each other named cash leg; a null change set gives PartitionNlv.DEFAULT.
     */
    public PartitionNlv valueIn(final SnapshotData snapshot, final String currency) {
        final int mode = BacktestingToolTemplate.flowMode;
        if (this.partitionSet == null) {
            return PartitionNlv.DEFAULT;
        }
        final PartitionNlv nlv = new PartitionNlv(currency);
        for (final PartitionSlot position : this.getPartitions()) {
            final double markPrice = priceOf(position, snapshot);
            // A price that ErrorLog.isValid rejects marks the contract as price-unavailable and
            // skips it, so one missing price does not stop the rest.
            if (mode == 0 && !ErrorLog.isValid(markPrice)) {
                nlv.addSymbolForId(position.getContractId(), TimeTagLabels.PRICE_UNAVAILABLE.text());
                continue;
            }
            try {
                double convertedAmount = markPrice;
                if (mode == 0) {
                    convertedAmount = CurrencyConverter.getInstance().convert(position.getCurrency(), markPrice, currency);
                }
                // The unit price passed is the value divided by the multiplier, e.g. 1500 with
                // multiplier 100 gives 15.
                nlv.addPosition(position, markPrice / position.getMultiplier(), markPrice, convertedAmount);
            }
            catch (ClientException e) {
                ErrorLog.logError("partition: unable to convert mark price for contract %s (%s) to USD",
                        new Object[]{Integer.valueOf(position.getContractId()), position.getCurrency()});
                nlv.addSymbolForId(position.getContractId(), TimeTagLabels.CONVERSION_FAILED.text());
                if (mode != 0) {
                    nlv.addSymbolForId(position.getContractId(), TimeTagLabels.PRICE_UNAVAILABLE.text());
                }
            }
            // Outside mode 0 only the first slot is processed, and its price is not converted.
            if (mode != 0) {
                break;
            }
        }
        // BASE cash, converted from this data's own currency into the target, becomes the total.
        final DpmbBalance cash = this.partitionSet.findBalance("BASE");
        if ((mode != 0 || cash != null) && ErrorLog.isValid(cash.getAmount())) {
            try {
                nlv.addTotal(CurrencyConverter.getInstance().convert(this.getCurrency(), cash.getAmount(), currency));
            }
            catch (ClientException e) {
                ErrorLog.logError("partition: unable to convert cash from %s to %s", new Object[]{this.getCurrency(), currency});
                nlv.addSymbol(TimeTagLabels.CASH_CONVERSION_FAILED.format(new String[]{this.getCurrency(), currency}));
            }
        }
        // Every other display name is a cash leg converted from its own currency; in mode 0 BASE
        // is skipped because it already went into the total.
        for (final String currencyLeg : this.partitionSet.getDisplayNames()) {
            if ("BASE".equals(currencyLeg) && mode == 0) {
                continue;
            }
            final DpmbBalance cashPerSymbol = this.partitionSet.findBalance(currencyLeg);
            if (mode != 0 || cashPerSymbol != null) {
                double pair = cashPerSymbol.getAmount();
                if (mode != 0 || ErrorLog.isValid(pair)) {
                    try {
                        if (mode == 0) {
                            pair = CurrencyConverter.getInstance().convert(currencyLeg, cashPerSymbol.getAmount(), currency);
                        }
                        nlv.addCash(cashPerSymbol, currencyLeg, pair);
                    }
                    catch (ClientException e) {
                        ErrorLog.logError("partition: unable to convert cash from %s to %s", new Object[]{currencyLeg, currency});
                        nlv.addSymbol(TimeTagLabels.CASH_CONVERSION_FAILED.format(new String[]{currencyLeg, currency}));
                    }
                }
            }
            // Outside mode 0 only the first display name is looked at, without conversion.
            if (mode != 0) {
                break;
            }
        }
        return nlv;
    }

    /**
     * In mode 0 with a task, hands the kept contract ids and a fresh lookup map to the task's
     * resolve, with the closure and map wrapped in a BaseCurrencyTask; in every other case only a
     * warning may be logged and the closure is not called here.
     */
    public void resolveContracts(final Closure<Map<Integer, MarketDataContract>> closure) {
        if (BacktestingToolTemplate.flowMode == 0) {
            if (this.partition != null) {
                final Map<Integer, MarketDataContract> lookup = new HashMap<Integer, MarketDataContract>();
                final BaseCurrencyTask lookupTask = new BaseCurrencyTask(this, closure, lookup);
                this.partition.resolve(this.contractIds, lookup, lookupTask);
                return;
            }
            ErrorLog.logWarning("Resolve contracts should not be used with NULL backtesting partition or partition without data");
        }
    }

    /**
     * In mode 0 any cash balance in the current contents counts as a difference; otherwise each
     * position and PnL position is checked against the recorded multiplier and calc, and the first
     * mismatch returns true. Outside mode 0 the result is whether the current balances are empty.
     */
    public boolean differsFrom(final PartitionContents current) {
        final int mode = BacktestingToolTemplate.flowMode;
        final boolean empty = current.getBalances().isEmpty();
        if (mode == 0) {
            if (!empty) {
                return true;
            }
            final List<PositionEntry> updatedPositions = new ArrayList<PositionEntry>();
            updatedPositions.addAll(current.getPositions());
            updatedPositions.addAll(current.getPnlPositions());
            for (final PositionEntry updatedEntry : updatedPositions) {
                final Integer contractId = updatedEntry.getContractId();
                final Integer quantity = this.quantities.get(contractId);
                // A contract not recorded at construction is new, hence a difference.
                if (quantity == null) {
                    return true;
                }
                if (quantity.intValue() != updatedEntry.getMultiplier()) {
                    return true;
                }
                final PositionCalc calc = this.positionCalcs.get(contractId);
                final PositionCalc updatedCalc = updatedEntry.getPositionCalc(ComboPositionAggregation.NONE, PositionView.TRADES);
                // A calc appearing where none was recorded is a difference; one disappearing is
                // not.
                if (calc == null) {
                    if (updatedCalc != null) {
                        return true;
                    }
                    continue;
                }
                if (updatedCalc == null) {
                    continue;
                }
                final MarketRules actualRules = calc.getMarketRules();
                final MarketRules desiredRules = updatedCalc.getMarketRules();
                // Likewise an invalid recorded value against a valid new one differs, but not the
                // reverse.
                if (!ErrorLog.isValid(actualRules.getValue())) {
                    if (ErrorLog.isValid(desiredRules.getValue())) {
                        return true;
                    }
                    continue;
                }
                if (!ErrorLog.isValid(desiredRules.getValue())) {
                    continue;
                }
                // a relative change above 0.5% counts as a difference
                final double diff = Math.abs(1.0 - actualRules.getValue() / desiredRules.getValue());
                // E.g. recorded 100.6 against new 100 gives |1 - 1.006| = 0.006, a difference;
                // 100.4 gives 0.004, none.
                if (diff > 0.005) {
                    return true;
                }
            }
            return false;
        }
        return empty;
    }

    @Override
    public void destroy() {
        // EMPTY is shared, so in mode 0 it is never marked destroyed.
        if (BacktestingToolTemplate.flowMode == 0 && isSentinel(this)) {
            return;
        }
        this.destroyed.set(true);
    }

    public static boolean isSentinel(final PartitionData data) {
        // null counts as the empty sentinel too
        if (BacktestingToolTemplate.flowMode == 0 && data == null) {
            return true;
        }
        // Identity comparison: only the EMPTY instance itself matches, not other data without
        // slots.
        return data == PartitionData.EMPTY;
    }

    /**
     * In mode 0, uses the snapshot entry for the slot's contract when it exists with a valid mark
     * price, taking PositionPricer.clampedDifference of its average cost, the slot's multiplier
     * and the mark price; outside mode 0 the entry's mark price is returned as is.
     */
    private static double priceOf(final PartitionSlot position, final SnapshotData snapshot) {
        final int mode = BacktestingToolTemplate.flowMode;
        if (mode != 0 || snapshot != null) {
            final SnapshotEntry entry = snapshot.getEntry(position.getContractId());
            if (mode != 0 || entry != null) {
                final double markPrice = entry.getMarkPrice();
                if (mode != 0) {
                    return markPrice;
                }
                if (ErrorLog.isValid(markPrice)) {
                    return PositionPricer.clampedDifference(entry.getAverageCost(), position.getMultiplier(), entry.getMarkPrice()).getResult().getValue();
                }
            }
        }
        // Fallback when there is no snapshot, no entry for the contract or an invalid mark price;
        // Double.MAX_VALUE when the slot has no calc or its value is invalid.
        final PositionCalc positionCalc = position.getPositionCalc(ComboPositionAggregation.NONE, PositionView.TRADES);
        if (positionCalc == null) {
            return Double.MAX_VALUE;
        }
        final double lastPrice = positionCalc.getMarketRules().getValue();
        if (ErrorLog.isValid(lastPrice)) {
            return positionCalc.getMarketRules().getValue();
        }
        return Double.MAX_VALUE;
    }

    /**
     * Returns the flag object itself, so callers in the package see later destroy calls on this
     * data.
     */
    static AtomicBoolean getDestroyed(final PartitionData data) {
        return data.destroyed;
    }

    /**
     * Gives the callback the contracts of the partition's positions, by contract id.
     */
    public void load(final AsyncCallback<Map<Integer, MarketDataContract>> callback) {
        // Built only from the kept slots, so excluded positions are absent; the callback runs on
        // the calling thread and is only given onSuccess.
        final Map<Integer, MarketDataContract> contracts = new HashMap<Integer, MarketDataContract>();
        for (final PartitionSlot slot : this.partitions) {
            contracts.put(Integer.valueOf(slot.getContractId()), slot.getContract());
        }
        callback.onSuccess(contracts);
    }
}
