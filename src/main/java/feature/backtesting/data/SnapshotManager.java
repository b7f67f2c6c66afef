package feature.backtesting.data;

import feature.benchmarker.snapshot.PriceFetcher;
import feature.benchmarker.snapshot.PricesSnapshot;
import feature.benchmarker.snapshot.SnapshotBuilder;
import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotEntry;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import jclient.AppContext;
import jclient.MarketDataContract;

import jfix.ArConidExchangePair;
import jfix.ConidExchangePair;

import jutils.thread.BoundedQueue;
import jutils.thread.ItemHandler;

/**
 * Prices the contracts of a strategy once: the session's services look the contracts up in
 * batches, each batch is saved, and a price snapshot of the saved contracts is taken. The
 * snapshot's mark prices go into the properties, keyed by contract, on the store's queue.
 */
public class SnapshotManager {
    final BacktestingToolDataManager context;
    final WatchdogManager store;
    private final Map<Object, MarketDataContract> m_contracts = new HashMap<Object, MarketDataContract>();
    private final Map<Object, Double> m_properties;
    private final BoundedQueue<Runnable> m_refreshes = new BoundedQueue<Runnable>(10, new ItemHandler<Runnable>() {
        @Override
        public void handle(Runnable task) {
            task.run();
        }
    });
    private PriceFetcher m_fetcher;

    public SnapshotManager(BacktestingToolDataManager context, WatchdogManager store, Map<Object, Double> properties) {
        this.context = context;
        this.store = store;
        m_properties = properties;
    }

    /** Looks up the contracts of the ids; a snapshot follows each batch that arrives. */
    public void load(Collection<Integer> contractIds) {
        ArConidExchangePair pairs = new ArConidExchangePair(contractIds.size());
        for (Integer conid : contractIds) {
            pairs.add(new ConidExchangePair(conid.intValue(), ConidExchangePair.ANY_EXCHANGE));
        }
        AppContext.getInstance().getServices().requestContracts(pairs, new ContractCollector(this, new HashMap<Object, MarketDataContract>()));
    }

    /** The refreshes that wait to run; a snapshot that arrives drops them. */
    static BoundedQueue<Runnable> getState(SnapshotManager manager) {
        return manager.m_refreshes;
    }

    /** Keeps the contracts of a batch and asks for a new snapshot. */
    static void save(SnapshotManager manager, Map results) {
        synchronized (manager.m_contracts) {
            manager.m_contracts.putAll(results);
        }
        manager.m_refreshes.enqueue(new OwnerRefreshTask(manager));
    }

    /** Takes a snapshot of the saved contracts; a snapshot still running is dropped. */
    static void refresh(SnapshotManager manager) {
        SnapshotBuilder builder = new SnapshotBuilder();
        synchronized (manager.m_contracts) {
            for (MarketDataContract contract : manager.m_contracts.values()) {
                builder.add(contract, PricesSnapshot.Type.ALL);
            }
        }
        if (manager.m_fetcher != null) {
            manager.m_fetcher.destroy();
        }
        manager.m_fetcher = new PriceFetcher(builder, new SnapshotListener(manager, manager.m_properties));
        manager.m_fetcher.start();
    }

    /** Puts the mark price of each saved contract that the snapshot priced into the properties. */
    static void applySnapshot(SnapshotManager manager, Map properties, SnapshotData snapshot) {
        synchronized (manager.m_contracts) {
            for (Map.Entry<Object, MarketDataContract> e : manager.m_contracts.entrySet()) {
                SnapshotEntry entry = snapshot.getEntry(e.getValue().getConid());
                if (entry != null && entry.getMarkPrice() != Double.MAX_VALUE) {
                    properties.put(e.getKey(), Double.valueOf(entry.getMarkPrice()));
                }
            }
        }
    }
}
