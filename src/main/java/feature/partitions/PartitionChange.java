package feature.partitions;

import feature.combo.position.ComboPosition;
import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import elradex.LocationSource;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ComboKey;
import jfix.Domain;
import jfix.QuoteKey;

import jutils.ErrorLog;

import optionmodel.order.OrderHolder;

import talrenex.MarkerPosition;
import talrenex.PositionCalculator;
import talrenex.PositionChange;
import talrenex.PositionEvent;
import talrenex.PositionTable;

/**
 * The live snapshot of one partition: its positions, quotes and cash balances, the totals that
 * they add up to, and the PnL kinds that its subscribers asked for. Portfolio changes of the
 * partition's accounts mark it changed; a refresh then recomputes the totals.
 */
public class PartitionChange extends PartitionContents implements PositionTable {

    private final ComboPositionAggregation aggregation;
    private final PositionFilter filter;
    private final Map<String, EnumSet<PortfolioPartitionPnLKind>> subscriptions = new HashMap<>();
    private final Map<Integer, MarketDataContract> contracts = new HashMap<>();
    private final PortfolioTotals totals = new PortfolioTotals();
    private final Set<Integer> markedPositions = Collections.synchronizedSet(new LinkedHashSet<>());
    private final AtomicBoolean changed = new AtomicBoolean();
    private volatile boolean ready;
    private volatile boolean active;
    private volatile boolean closed;

    public PartitionChange(Partition scope, ComboPositionAggregation aggregation, PositionFilter filter) {
        super(scope, 0);
        this.aggregation = aggregation;
        this.filter = filter;
    }

    @Override
    public void accept(PartitionVisitor visitor) {
        visitor.visitModel(this);
    }

    public Partition getPartition() {
        return getScope();
    }

    public ComboPositionAggregation getAggregation() {
        return aggregation;
    }

    public PositionFilter getFilter() {
        return filter;
    }

    public PortfolioTotals getTotals() {
        return totals;
    }

    public PortfolioTotals getChanges() {
        return getTotals();
    }

    /** Adds the PnL kinds that the named subscriber needs to those kept up to date. */
    public synchronized void subscribe(EnumSet<PortfolioPartitionPnLKind> kinds, String subscriber) {
        EnumSet<PortfolioPartitionPnLKind> known = subscriptions.get(subscriber);
        if (known == null) {
            subscriptions.put(subscriber, EnumSet.copyOf(kinds));
        } else {
            known.addAll(kinds);
        }
    }

    public void register(EnumSet<PortfolioPartitionPnLKind> kinds, String subscriber) {
        subscribe(kinds, subscriber);
    }

    public void setColumns(EnumSet<PortfolioPartitionPnLKind> kinds, String subscriber) {
        subscribe(kinds, subscriber);
    }

    /** The PnL kinds that any subscriber asked for. */
    public synchronized EnumSet<PortfolioPartitionPnLKind> getSubscribedKinds() {
        EnumSet<PortfolioPartitionPnLKind> all = EnumSet.noneOf(PortfolioPartitionPnLKind.class);
        for (EnumSet<PortfolioPartitionPnLKind> kinds : subscriptions.values()) {
            all.addAll(kinds);
        }
        return all;
    }

    /** The names of the subscribers. */
    public synchronized List<String> getSubscribers() {
        return new ArrayList<>(subscriptions.keySet());
    }

    /**
     * Starts keeping the snapshot up to date: it takes the positions that the partition's accounts
     * hold now, whose updates the account model asks for, and the first refresh runs on the event
     * thread.
     */
    public void activate() {
        active = true;
        readPositions();
        ErrorLog.runLater(new ModelRefreshTask(this));
    }

    public void start() {
        activate();
    }

    public void stop() {
        active = false;
    }

    public void destroy() {
        active = false;
        closed = true;
        totals.getListeners().clear();
    }

    public boolean isActive() {
        return active;
    }

    /** True once the snapshot was computed at least once. */
    public boolean isReady() {
        return ready;
    }

    /** Whether a change arrived since the last call; the flag is cleared. */
    public boolean hasChanged() {
        return changed.getAndSet(false);
    }

    /** The summary of the snapshot: its equity. */
    public PartitionSummary getSummary() {
        return new PartitionSummary(this);
    }

    /** The change was taken over by its listener: it counts as seen. */
    public void notifyApplied() {
        changed.set(false);
    }

    /** Marks the snapshot changed and has it recomputed on the event thread. */
    public void notifyChanged() {
        changed.set(true);
        if (active) {
            ErrorLog.runLater(new ModelUpdateTask(this));
        }
    }

    public void apply(LocationSource currencyChange) {
        changed.set(true);
    }

    /** The positions of an account of the partition changed: the slots are read anew. */
    public void apply(PositionChange positionChange) {
        readPositions();
        positionsChanged(positionTable());
        changed.set(true);
    }

    /**
     * Each marker of the table is handed on as changed, or as added while the snapshot has no slot
     * for it.
     */
    private void positionsChanged(PositionTable source) {
        for (Integer markerId : source.markerIds()) {
            int marker = markerId.intValue();
            List<MarkerPosition> at = source.positionsAt(marker);
            if (slots().get(markerId) != null) {
                positionChanged(source, this, marker);
            } else if (!at.isEmpty()) {
                final MarkerPosition first = at.get(0);
                positionAdded(source, this, marker, () -> first);
            }
        }
    }

    /**
     * Each contract that the partition's accounts hold gets a slot with the quantity that they hold
     * together, and the slots of the contracts that they no longer hold are dropped.
     */
    void readPositions() {
        Map<Integer, Double> held = new HashMap<>();
        for (AccountSpec account : accountsOfScope()) {
            PositionCalculator positions = AppContext.getInstance().accountData().forSpec(account);
            for (Integer conid : positions.getConids()) {
                double quantity = positions.quantity(conid.intValue());
                if (ErrorLog.isValid(quantity) && quantity != 0) {
                    held.merge(conid, Double.valueOf(quantity), Double::sum);
                }
            }
        }
        synchronized (this) {
            getPositions().removeIf(slot -> !held.containsKey(Integer.valueOf(slot.getConId())));
            for (Map.Entry<Integer, Double> position : held.entrySet()) {
                PartitionSlot slot = findPosition(position.getKey().intValue());
                if (slot == null) {
                    slot = new PartitionSlot(getScope().getAccountSpec(), new OrderHolder(position.getKey()));
                    addPosition(slot);
                }
                slot.applyQuantity(position.getValue().doubleValue() - slot.getPosition());
                setSlotValue(slot.markerId(), slot, slot.getPosition());
            }
        }
    }

    /** The accounts whose positions make up the partition: its own and its descendants'. */
    private List<AccountSpec> accountsOfScope() {
        List<AccountSpec> accounts = new ArrayList<>();
        collectAccounts(getScope(), accounts);
        return accounts;
    }

    static void collectAccounts(Partition partition, List<AccountSpec> accounts) {
        AccountSpec spec = partition.getAccountSpec();
        if (spec != null && !ErrorLog.isBlank(spec.getAccountId()) && !AccountSpec.ALL.equals(spec)
                && !AccountSpec.COMBINED.equals(spec) && !accounts.contains(spec)) {
            accounts.add(spec);
        }
        for (Partition child : partition.getChildren()) {
            collectAccounts(child, accounts);
        }
    }

    /** A combo position enters the snapshot as the quote of its contract's domain. */
    public void apply(ComboPosition position) {
        MarketDataContract contract = position.contract();
        if (contract == null) {
            return;
        }
        AccountPartition quote = findQuote(contract.getDomain());
        if (quote == null) {
            quote = new AccountPartition(getScope().getAccountSpec(), contract.getDomain(), contract);
            addQuote(quote);
        }
        quote.applyQuantity(position.getQuantity() - quote.getPosition());
        changed.set(true);
        List<ComboPosition> all = comboPositions();
        if (all != null) {
            Map<ComboKey, ComboPosition> byKey = new LinkedHashMap<>();
            for (ComboPosition combo : all) {
                byKey.put(combo.combo().key(false), combo);
            }
            comboPositionsChanged(all, byKey, position.combo().key(false), this);
        }
    }

    public List<Integer> getContractIds() {
        return getModIds();
    }

    public PartitionSlot getSlot(int conId) {
        return findPosition(conId);
    }

    /** The domains of the quotes, in the order of the quotes. */
    public List<Domain> getDomains() {
        List<Domain> domains = new ArrayList<>();
        for (AccountPartition quote : new ArrayList<>(getQuotes())) {
            if (quote != null && !domains.contains(quote.getDomain())) {
                domains.add(quote.getDomain());
            }
        }
        return domains;
    }

    public AccountPartition getAccountPartition(QuoteKey key) {
        return findQuote(key);
    }

    public List<String> getCurrencies() {
        return getDisplayNames();
    }

    public DpmbBalance getBalance(String name) {
        return findBalance(name);
    }

    /** The contract of a position, once it was resolved. */
    public synchronized MarketDataContract getContract(int conId) {
        return contracts.get(conId);
    }

    /** Asks for the contracts of the positions that are not resolved yet. */
    private void requestContracts() {
        for (Integer conId : getModIds()) {
            if (getContract(conId.intValue()) == null) {
                MarketDataContract known = calculatorFor(partition()).resolveContract(conId.intValue(), null);
                if (known != null) {
                    new ContractDataListener(this, conId.intValue()).onContract(known);
                }
            }
        }
    }

    /** Marks the snapshot computed and tells the totals' listeners. */
    private void recompute() {
        ready = true;
        totals.scheduleTotalValueUpdate();
    }

    static void refresh(PartitionChange change) {
        change.requestContracts();
        change.refresh(change.positionTable());
        change.refreshCombos(null);
        change.recompute();
    }

    // ---- slots by marker and combo slots by combo key -----------------------------------------

    /** The client of the session. */
    protected static AppContext client() {
        return AppContext.getInstance();
    }

    public Partition partition() {
        return getScope();
    }

    protected PositionFilter filter() {
        return filter;
    }

    protected ComboPositionAggregation aggregation() {
        return aggregation;
    }

    /** The table that the slots are read from: the snapshot's own slots. */
    public PositionTable positionTable() {
        return this;
    }

    /** The slots at the marker. */
    @Override
    public synchronized List<MarkerPosition> positionsAt(int markerId) {
        List<MarkerPosition> at = new ArrayList<>();
        for (PartitionSlot slot : getPositions()) {
            if (slot != null && slot.markerId() == markerId) {
                at.add(slot);
            }
        }
        return at;
    }

    @Override
    public List<Integer> markerIds() {
        return getModIds();
    }

    /** The calculator of the partition's values. */
    protected PortfolioCalculator calculatorFor(Partition partition) {
        return PartitionContext.getInstance().createCalculator(partition);
    }

    /** The slots by marker. */
    protected synchronized Map<Integer, PartitionSlot> slots() {
        Map<Integer, PartitionSlot> slots = new LinkedHashMap<>();
        for (PartitionSlot slot : getPositions()) {
            if (slot != null) {
                slots.put(slot.markerId(), slot);
            }
        }
        return slots;
    }

    /** The markers whose slot values were set. */
    protected Set<Integer> markedPositions() {
        return markedPositions;
    }

    /**
     * Puts the slot at the marker in place of the one there, which hands on the quantity it holds;
     * returns that one, null for none.
     */
    protected synchronized PartitionSlot addSlot(int markerId, PartitionSlot added) {
        PartitionSlot previous = slots().get(markerId);
        if (previous != null && previous != added) {
            getPositions().remove(previous);
            added.applyQuantity(previous.getPosition() - added.getPosition());
        }
        addPosition(added);
        return previous;
    }

    protected void setSlotValue(int markerId, PartitionSlot slot, double value) {
        slot.setValue(value);
        markedPositions.add(markerId);
        changed.set(true);
    }

    /** The combo slot of the combo key, null when there is none. */
    protected synchronized AccountPartition comboSlot(ComboKey key) {
        for (AccountPartition quote : getQuotes()) {
            if (quote != null && ErrorLog.equal(quote.getDomain(), key)) {
                return quote;
            }
        }
        return null;
    }

    /** Puts the combo slot in place of the one of its combo key; returns that one, null for none. */
    protected synchronized AccountPartition addComboSlot(ComboKey key, AccountPartition slot) {
        AccountPartition previous = comboSlot(key);
        if (previous != null) {
            getQuotes().remove(previous);
        }
        addQuote(slot);
        return previous;
    }

    protected void setComboSlotValue(ComboKey key, AccountPartition slot, double value) {
        slot.setValue(value);
        changed.set(true);
    }

    /** The holder of the position's contract. */
    protected OrderHolder originOf(MarkerPosition position) {
        if (position == null) {
            return null;
        }
        return position instanceof PartitionSlot ? ((PartitionSlot) position).origin()
            : new OrderHolder(Integer.valueOf(position.markerId()));
    }

    /** Reads the slot values anew from the positions of the table; null reads the own table. */
    protected void refresh(PositionTable table) {
        PositionTable source = table == null ? positionTable() : table;
        List<MarkerPosition> positions = new ArrayList<>();
        for (Integer markerId : source.markerIds()) {
            positions.addAll(source.positionsAt(markerId.intValue()));
        }
        updatePositions(positions);
    }

    /** Reads the combo slot values anew from the combo positions; null reads the partition's. */
    protected void refreshCombos(List<ComboPosition> positions) {
        List<ComboPosition> source = positions == null ? comboPositions() : positions;
        if (source != null) {
            updateComboPositions(source);
        }
    }

    /** The included positions' values, summed by marker, become the values of the markers' slots. */
    protected void updatePositions(List<MarkerPosition> positions) {
        Map<Integer, Double> totals = new LinkedHashMap<>();
        for (MarkerPosition position : positions) {
            if (filter.statusOf(position) != IPortfolioPositionFilter.FilterStatus.EXCLUDE) {
                totals.merge(position.markerId(), position.valueFor(aggregation), Double::sum);
            }
        }
        Map<Integer, PartitionSlot> slots = slots();
        for (Map.Entry<Integer, Double> total : totals.entrySet()) {
            PartitionSlot slot = slots.get(total.getKey());
            if (slot != null) {
                setSlotValue(total.getKey().intValue(), slot, total.getValue().doubleValue());
            }
        }
    }

    /** The included combo positions' values become the values of the combo slots of their keys. */
    protected void updateComboPositions(List<ComboPosition> positions) {
        for (ComboPosition position : positions) {
            if (filter.comboStatusOf(position) != IPortfolioPositionFilter.FilterStatus.EXCLUDE) {
                ComboKey key = position.combo().key(false);
                AccountPartition slot = comboSlot(key);
                if (slot != null) {
                    setComboSlotValue(key, slot, position.valueFor(aggregation));
                }
            }
        }
    }

    /** The combo positions of the partition's account. */
    protected List<ComboPosition> comboPositions() {
        return new ArrayList<>(client().services().comboPositionStore().positionsFor(partition().account()));
    }

    /** A marker of the table got its first position: its slot is added and handed to the parent. */
    protected void positionAdded(PositionTable source, PartitionContents parent, int markerId, PositionEvent added) {
        MarkerPosition position = added.getPosition();
        PartitionSlot slot = new PartitionSlot(partition().account(), originOf(position));
        setSlotValue(markerId, slot, position.valueFor(aggregation));
        addSlot(markerId, slot);
        parent.slotAdded(slot);
    }

    /** The included positions of the marker give its slot's value; the parent is told. */
    protected void positionChanged(PositionTable source, PartitionContents parent, int markerId) {
        PartitionSlot slot = slots().get(markerId);
        if (slot == null) {
            return;
        }
        double value = 0;
        for (MarkerPosition position : source.positionsAt(markerId)) {
            if (filter.statusOf(position) == IPortfolioPositionFilter.FilterStatus.INCLUDE) {
                value += position.valueFor(aggregation);
            }
        }
        setSlotValue(markerId, slot, value);
        parent.slotChanged(slot);
    }

    /** The combo position of the key gives its combo slot's value; the parent is told. */
    protected void comboPositionsChanged(List<ComboPosition> positions, Map<ComboKey, ComboPosition> positionsByMarket,
        ComboKey key, PartitionContents parent)
    {
        AccountPartition slot = comboSlot(key);
        ComboPosition position = positionsByMarket.get(key);
        if (slot == null || position == null) {
            return;
        }
        setComboSlotValue(key, slot, position.valueFor(aggregation));
        parent.comboSlotChanged(slot);
    }

    static boolean isClosed(PartitionChange change) {
        return change.closed;
    }

    static void update(PartitionChange change) {
        change.recompute();
    }

    static void onContract(PartitionChange change, MarketDataContract contract) {
        synchronized (change) {
            change.contracts.put(contract.getConId(), contract);
        }
    }

    /** A price of a contract of the snapshot arrived: the snapshot is recomputed. */
    static void updateScope(PartitionChange change, int conId) {
        if (change.findPosition(conId) != null) {
            change.notifyChanged();
        }
    }
}
