package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import jalrotor.def.AccountSpec;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.thread.BoundedQueue;
import jutils.thread.QueueConsumer;
import jutils.thread.Task;
import jutils.thread.TaskCallback;

/**
 * Keeps the snapshot of one partition for its visitors: attaching a visitor subscribes the
 * snapshot to the portfolio changes of the partition's accounts, and every refresh of the
 * snapshot is handed to each visitor on its own queue, or on the task's queue.
 */
public class PartitionTask {

    /** Numbers the queues of the tasks. */
    static final AtomicInteger queueCounter = new AtomicInteger();

    /** Numbers the UI queue actions of the portfolio managers. */
    static final AtomicInteger tasksInProgress = new AtomicInteger();

    private final Partition partition;
    private final PartitionTree partitions;
    private final PartitionChange change;
    private final List<PartitionVisitor> visitors = new CopyOnWriteArrayList<>();
    private final QueueConsumer<Object> updateHandler = new TaskResultHandler(this);
    private final BoundedQueue<Object> queue = new DomainPortfolioUIQueue(this).createQueue();
    private final PartitionRefresher refresher = new PartitionRefresher(this);
    private final Refreshable changeListener;
    private final AbstractChangeListener portfolioListener;
    private final AccountFilter accountFilter;
    private volatile boolean subscribed;
    private volatile boolean disposed;

    public PartitionTask(Partition partition, ComboPositionAggregation aggregation, PositionFilter filter,
        PartitionTree partitions)
    {
        this(new PartitionChange(partition, aggregation, filter), partitions);
    }

    /** The task that keeps the given snapshot of its partition. */
    public PartitionTask(PartitionChange change, PartitionTree partitions)
    {
        this.partition = change.getPartition();
        this.partitions = partitions;
        this.change = change;
        this.changeListener = new PartitionUpdateListener(this, change);
        this.portfolioListener = new PortfolioChangeListener(this, change);
        this.accountFilter = new AccountFilter(accountsOf(partition));
    }

    public Partition getPartition() {
        return partition;
    }

    public PartitionChange getChange() {
        return change;
    }

    public PartitionTree getPartitions() {
        return partitions;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Whether the task may be disposed while visitors are still attached. */
    protected boolean ignore() {
        return disposed;
    }

    /** Adds the visitor; the first visitor starts the snapshot, and each gets it at once. */
    public void attach(PartitionVisitor visitor) {
        if (disposed || visitor == null) {
            return;
        }
        synchronized (this) {
            visitors.add(visitor);
            if (!subscribed) {
                subscribed = true;
                change.activate();
                getContext().accountData().positionFeed().addListener(portfolioListener);
                getContext().accountData().positionFeed().requestSnapshot(portfolioListener);
            }
        }
        post(visitor, new PortfolioUpdateTask(this, null, visitor));
    }

    /**
     * Removes the visitor. Without visitors the snapshot stops; with dispose set the task is
     * disposed as well.
     */
    public synchronized void detach(PartitionVisitor visitor, boolean dispose) {
        visitors.remove(visitor);
        if (!visitors.isEmpty()) {
            return;
        }
        if (subscribed) {
            subscribed = false;
            change.stop();
            getContext().accountData().positionFeed().removeListener(portfolioListener);
        }
        if (dispose) {
            dispose();
        }
    }

    public void subscribe(PartitionVisitor visitor) {
        attach(visitor);
    }

    public void unsubscribe(PartitionVisitor visitor, boolean dispose) {
        detach(visitor, dispose);
    }

    public void dispose() {
        if (disposed) {
            return;
        }
        disposed = true;
        if (subscribed) {
            subscribed = false;
            getContext().accountData().positionFeed().removeListener(portfolioListener);
        }
        visitors.clear();
        change.destroy();
        queue.destroy();
    }

    /**
     * Resolves the contract ids to contracts into the map, then runs the action: the session's
     * services look up the contracts that it does not know yet. The quote subscribers are kept by
     * the snapshot.
     */
    public void resolve(List<Integer> contractIds, Map<Integer, MarketDataContract> contracts, List<String> subscribers,
        Runnable onComplete)
    {
        ArConidExchangePair pairs = new ArConidExchangePair(contractIds.size());
        for (Integer conId : contractIds) {
            pairs.add(new ConidExchangePair(conId.intValue(), ConidExchangePair.ANY_EXCHANGE));
        }
        for (String subscriber : subscribers) {
            change.subscribe(java.util.EnumSet.noneOf(PortfolioPartitionPnLKind.class), subscriber);
        }
        getContext().getServices().requestContracts(pairs,
            new BatchResultCollector(this, contracts, onComplete));
    }

    /** Resolves the contract ids to contracts into the map, then runs the action. */
    public void resolve(java.util.Collection<Integer> contractIds, Map<Integer, MarketDataContract> contracts, Runnable onComplete)
    {
        resolve(new ArrayList<Integer>(contractIds), contracts, java.util.Collections.<String>emptyList(), onComplete);
    }

    /** Hands the snapshot to every visitor. */
    void flush() {
        for (PartitionVisitor visitor : visitors) {
            post(visitor, new PartitionEvent(visitor, change));
        }
    }

    private void post(PartitionVisitor visitor, Object event) {
        Task<Object> target = visitor.getTask();
        if (target == null) {
            target = queue;
        }
        target.enqueue(event);
    }

    /** The accounts whose changes reach the snapshot: the partition's own and its descendants'. */
    private static Set<String> accountsOf(Partition partition) {
        Set<String> ids = new HashSet<>();
        AccountSpec spec = partition.getAccountSpec();
        if (spec != null && spec.getAccountId() != null) {
            ids.add(spec.getAccountId());
        }
        for (AccountSpec child : partition.getAllAccounts()) {
            ids.add(child.getAccountId());
        }
        return ids;
    }

    static AppContext getContext() {
        return AppContext.getInstance();
    }

    static QueueConsumer<Object> getUpdateHandler(PartitionTask task) {
        return task.updateHandler;
    }

    static PartitionRefresher getFlushTask(PartitionTask task) {
        return task.refresher;
    }

    static PartitionRefresher getRefresher(PartitionTask task) {
        return task.refresher;
    }

    static AccountFilter getAccountFilter(PartitionTask task) {
        return task.accountFilter;
    }

    static Refreshable getChangeListener(PartitionTask task) {
        return task.changeListener;
    }

    /** Hands the current snapshot to the visitor, once it was computed. */
    static void runUpdate(PartitionTask task, TaskCallback callback, PartitionVisitor visitor) {
        if (!task.disposed && task.change.isReady()) {
            new PartitionEvent(visitor, task.change).dispatch();
        }
    }
}
