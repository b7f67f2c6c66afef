/*
 * Keeps the partitions of one partition tree in three copy-on-write lists: the non-empty
 * partitions marked selected for backtesting, the partitions of the whole tree that pass
 * isLoadable, and every non-empty partition. The constructor fills all three lists once. After
 * that, addPartition and removePartition change only the selected list and the full list, so the
 * tradable list keeps its starting contents. Lookups by account spec search the selected list, and
 * lookups by account key or symbol search the full list. isDefault treats null and the shared
 * DEFAULT instance alike.
 */
package feature.backtesting.data;

import jalrotor.def.AccountSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;

import jfix.AccountSummary;

import jutils.ErrorLog;

import feature.clearing.ClearingAccounts;
import feature.partitions.Partition;
import feature.partitions.PartitionTree;

import trader.cm.AccountRules;

public class AccountPartitionRegistry {
    /**
     * Set by markInitialized; that method never sets it on the DEFAULT instance.
     */
    private final AtomicBoolean initialized;
    public static final AccountPartitionRegistry DEFAULT;
    private final PartitionTree tree;
    private final CopyOnWriteArrayList<Partition> selectedPartitions;
    private final CopyOnWriteArrayList<Partition> tradablePartitions;
    private final CopyOnWriteArrayList<Partition> allSpecs;

    /**
     * True when at least one loadable partition exists; selected partitions do not count here.
     */
    public boolean hasPartitions() {
        return !this.getTradablePartitions().isEmpty();
    }

    /**
     * Returns the live list rather than a copy, so callers see later adds and removes; iteration
     * runs over a snapshot, so concurrent changes do not throw.
     */
    public List<Partition> getSelectedPartitions() {
        return this.selectedPartitions;
    }

    public List<Partition> getTradablePartitions() {
        return this.tradablePartitions;
    }

    public AccountPartitionRegistry(final PartitionTree tree) {
        this.initialized = new AtomicBoolean();
        this.tree = tree;
        // this.tree is assigned first because selectedFrom and tradableFrom read the field;
        // calling them before that assignment would fail on a null tree.
        this.selectedPartitions = new CopyOnWriteArrayList<Partition>(this.selectedFrom(tree));
        this.tradablePartitions = new CopyOnWriteArrayList<Partition>(this.tradableFrom(tree));
        this.allSpecs = new CopyOnWriteArrayList<Partition>(this.tree.collectPartitions(PartitionTree.nonEmptyFilter));
    }

    /**
     * Adds to the selected list and the full list but not to the tradable list; the lists allow
     * duplicates, so adding the same partition twice stores it twice.
     */
    void addPartition(Partition partition) {
        this.selectedPartitions.add(partition);
        this.allSpecs.add(partition);
    }

    /**
     * Removes only the first equal occurrence from each list.
     */
    void removePartition(Partition spec) {
        this.selectedPartitions.remove(spec);
        this.allSpecs.remove(spec);
    }

    /**
     * Returns the first selected partition whose account spec is equal to the one given, or null
     * if none matches.
     */
    public Partition findPartition(AccountSpec accountSpec) {
        for (Partition spec : this.getSelectedPartitions()) {
            if (spec.getAccountSpec().equals(accountSpec)) {
                return spec;
            }
        }
        return null;
    }

    /**
     * Scans the non-empty partitions and any added ones, comparing each account key with the id.
     */
    public boolean containsAccount(String id) {
        for (Partition spec : this.allSpecs) {
            if (ErrorLog.areEqual(spec.getAccountSpec().getAccountKey(), id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True if any partition's account summary lists the symbol.
     */
    public boolean containsSymbol(String symbol) {
        for (Partition spec : this.allSpecs) {
            if (spec.getSummary().getSymbols().contains(symbol)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the non-empty partitions that BacktestingPartitions.isSelected accepts, in the tree's
     * collection order.
     */
    private List<Partition> selectedFrom(PartitionTree tree) {
        List<Partition> list = this.tree.collectPartitions(PartitionTree.nonEmptyFilter);
        ArrayList<Partition> selected = new ArrayList<Partition>();
        for (Partition spec : list) {
            if (BacktestingPartitions.isSelected(spec)) {
                selected.add(spec);
            }
        }
        return selected;
    }

    /**
     * Starts from every partition, empty ones included, and keeps the loadable ones.
     */
    private List<Partition> tradableFrom(PartitionTree tree) {
        List<Partition> list = this.tree.collectPartitions(PartitionTree.allPartitionsFilter);
        ArrayList<Partition> tradable = new ArrayList<Partition>();
        for (Partition spec : list) {
            if (isLoadable(spec)) {
                tradable.add(spec);
            }
        }
        return tradable;
    }

    /**
     * A partition counts as loadable when it is not a group, its account id is supported by
     * AccountRules, it is not a clearing account, the application's account filter does not
     * exclude it, and its summary is neither closed nor frozen; the checks short-circuit in that
     * order.
     */
    public static boolean isLoadable(Partition partition) {
        AccountSpec spec = partition.getAccountSpec();
        String accountId = spec.getAccountId();
        AccountSummary summary = partition.getSummary();
        return !spec.isGroup() && AccountRules.isSupported(accountId) && !ClearingAccounts.isClearing(accountId) && !AppContext.getInstance().getAccountFilter().isExcluded(accountId) && !summary.isClosed() && !summary.isFrozen();
    }

    /**
     * Does nothing on the shared DEFAULT instance, so that instance never becomes initialized.
     */
    void markInitialized() {
        if (isDefault(this)) {
            return;
        }
        this.initialized.set(true);
    }

    public static boolean isDefault(final AccountPartitionRegistry accountPartitionRegistry) {
        return accountPartitionRegistry == null || accountPartitionRegistry == AccountPartitionRegistry.DEFAULT;
    }

    static {
        // Runs the normal constructor, so selectedFrom and tradableFrom already run over this
        // one-partition tree when the class is initialized.
        DEFAULT = new AccountPartitionRegistry(new PartitionTree(new Partition(AccountSpec.EMPTY), Collections.emptyList()));
    }
}
