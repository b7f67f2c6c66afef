package feature.partitions;

import feature.combo.position.ComboPosition;
import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import elradex.LocationSource;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.Contract2;

import jfix.Domain;
import jfix.QuoteKey;

import jutils.ErrorLog;

import optionmodel.order.OrderHolder;

import talrenex.PositionCalculator;
import talrenex.PositionChange;

/**
 * The live snapshot of one partition: its positions, quotes and cash balances, the totals that
 * they add up to, and the PnL kinds that its subscribers asked for. Portfolio changes of the
 * partition's accounts mark it changed; a refresh then recomputes the totals.
 */
public class PartitionChange extends Partition2 {

    private final ComboPositionAggregation aggregation;
    private final PositionFilter filter;
    private final Map<String, EnumSet<PortfolioPartitionPnLKind>> subscriptions = new HashMap<>();
    private final Map<Integer, Contract2> contracts = new HashMap<>();
    private final PortfolioTotals totals = new PortfolioTotals();
    private volatile boolean changed;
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
        boolean was = changed;
        changed = false;
        return was;
    }

    /** The summary of the snapshot: its equity. */
    public PartitionSummary getSummary() {
        return new PartitionSummary(this);
    }

    /** The change was taken over by its listener: it counts as seen. */
    public void notifyApplied() {
        changed = false;
    }

    /** Marks the snapshot changed and has it recomputed on the event thread. */
    public void notifyChanged() {
        changed = true;
        if (active) {
            ErrorLog.runLater(new ModelUpdateTask(this));
        }
    }

    public void apply(LocationSource currencyChange) {
        changed = true;
    }

    /** The positions of an account of the partition changed: the slots are read anew. */
    public void apply(PositionChange positionChange) {
        readPositions();
        changed = true;
    }

    /**
     * Each contract that the partition's accounts hold gets a slot with the quantity that they hold
     * together, and the slots of the contracts that they no longer hold are dropped.
     */
    private void readPositions() {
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
            }
        }
    }

    /** The accounts whose positions make up the partition: its own and its descendants'. */
    private List<AccountSpec> accountsOfScope() {
        List<AccountSpec> accounts = new ArrayList<>();
        collectAccounts(getScope(), accounts);
        return accounts;
    }

    private static void collectAccounts(Partition partition, List<AccountSpec> accounts) {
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
        Contract2 contract = position.contract();
        if (contract == null) {
            return;
        }
        AccountPartition quote = findQuote(contract.getDomain());
        if (quote == null) {
            quote = new AccountPartition(getScope().getAccountSpec(), contract.getDomain(), contract);
            addQuote(quote);
        }
        quote.applyQuantity(position.getQuantity() - quote.getPosition());
        changed = true;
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
    public synchronized Contract2 getContract(int conId) {
        return contracts.get(conId);
    }

    /** Asks for the contracts of the positions that are not resolved yet. */
    private void requestContracts() {
        for (Integer conId : getModIds()) {
            if (getContract(conId.intValue()) == null) {
                Contract2 known = AppContext.getInstance().getContracts().find(conId.intValue());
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
        change.recompute();
    }

    static boolean isClosed(PartitionChange change) {
        return change.closed;
    }

    static void update(PartitionChange change) {
        change.recompute();
    }

    static void onContract(PartitionChange change, Contract2 contract) {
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
