package feature.backtesting.data;

import feature.partitions.Partition;

import jalrotor.def.AccountSpec;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jutils.ErrorLog;
import jutils.async.AsyncListener;
import jutils.async.AsyncResultHandler;
import jutils.thread.BoundedQueue;

/**
 * Watches the partitions that hold invested models: it keeps a watchdog of each one's rebalance
 * schedule and pending orders, and tells the listeners of an account when its watchdog changes.
 */
public class WatchdogManager {
    private final Map<AccountSpec, WatchdogData> m_watchdogs = new ConcurrentHashMap<AccountSpec, WatchdogData>();
    private final Map<AccountSpec, List<AsyncListener<WatchdogData>>> m_listeners =
            new ConcurrentHashMap<AccountSpec, List<AsyncListener<WatchdogData>>>();
    private boolean m_started;
    private final BoundedQueue<Runnable> m_tasks = new BoundedQueue<Runnable>(50, new SerialRunnableExecutor(this));

    /**
     * Where the partitions come from.
     */
    static PartitionTemplateStore getSource() {
        return BacktestingToolDataManager.getInstance().getPartitionTemplates();
    }

    static boolean isWatching(WatchdogManager store, AccountSpec account) {
        return store.m_listeners.containsKey(account);
    }

    static WatchdogManager getWatchdogListener(WatchdogManager store) {
        return store;
    }

    static void runTask(WatchdogManager store, Runnable task) {
        task.run();
    }

    /** The store that runs the tasks of a manager that was given it. */
    static WatchdogManager forKey(WatchdogManager store) {
        return store;
    }

    /** Runs the task later, after the tasks registered before it. */
    void register(Runnable task) {
        m_tasks.enqueue(task);
    }

    /**
     * Tells the account's listeners of the watchdog.
     */
    void onWatchdogChanged(AccountSpec account, WatchdogData watchdog) {
        List<AsyncListener<WatchdogData>> listeners = m_listeners.get(account);
        if (listeners != null) {
            for (AsyncListener<WatchdogData> listener : listeners) {
                listener.onResult(watchdog);
            }
        }
    }

    /**
     * Makes a watchdog of each partition of the registry that holds a model; the watchdogs of
     * partitions that are gone are destroyed.
     */
    void update(AccountPartitionRegistry registry) {
        Map<AccountSpec, WatchdogData> current = new ConcurrentHashMap<AccountSpec, WatchdogData>();
        for (Partition partition : registry.getSelectedPartitions()) {
            if (ErrorLog.isNotEmpty(PartitionTemplateStore.buildRule(partition))) {
                WatchdogData watchdog = m_watchdogs.remove(partition.getAccountSpec());
                current.put(partition.getAccountSpec(), watchdog != null ? watchdog : new WatchdogData(this, partition));
            }
        }
        for (WatchdogData gone : m_watchdogs.values()) {
            gone.destroy();
        }
        m_watchdogs.clear();
        m_watchdogs.putAll(current);
        for (Map.Entry<AccountSpec, WatchdogData> entry : current.entrySet()) {
            onWatchdogChanged(entry.getKey(), entry.getValue());
        }
    }

    public void addAccountListener(AccountSpec account, AsyncListener<WatchdogData> listener) {
        List<AsyncListener<WatchdogData>> listeners;
        synchronized (m_listeners) {
            listeners = m_listeners.get(account);
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<AsyncListener<WatchdogData>>();
                m_listeners.put(account, listeners);
            }
        }
        listeners.add(listener);
        WatchdogData watchdog = m_watchdogs.get(account);
        if (watchdog != null) {
            listener.onResult(watchdog);
        }
        start();
    }

    public void removeAccountListener(AccountSpec account, AsyncListener<WatchdogData> listener) {
        List<AsyncListener<WatchdogData>> listeners = m_listeners.get(account);
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                m_listeners.remove(account);
            }
        }
    }

    public void addListener(AccountSpec account, final AsyncResultHandler<WatchdogData> handler) {
        addAccountListener(account, new HandlerListener(handler));
    }

    public void removeListener(AccountSpec account, AsyncResultHandler<WatchdogData> handler) {
        removeAccountListener(account, new HandlerListener(handler));
    }

    private synchronized void start() {
        if (!m_started) {
            m_started = true;
            new RefreshTask(this).run();
        }
    }

    /**
     * Passes the watchdogs on to a result handler; equal for the same handler.
     */
    private static final class HandlerListener implements AsyncListener<WatchdogData> {
        private final AsyncResultHandler<WatchdogData> m_handler;

        HandlerListener(AsyncResultHandler<WatchdogData> handler) {
            m_handler = handler;
        }

        @Override
        public void onResult(WatchdogData watchdog) {
            m_handler.handle(watchdog, null);
        }

        @Override
        public void onError(Throwable error) {
            m_handler.handle(null, error);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof HandlerListener && ((HandlerListener) other).m_handler == m_handler;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(m_handler);
        }
    }
}
