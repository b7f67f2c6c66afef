package feature.partitions;

import feature.combo.position.ComboPositionAggregation;

import feature.partitions.storage.FeatureGate;

import jalrotor.def.AccountSpec;
import jalrotor.models.AccountSetListener;
import jalrotor.models.ModelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AccountModel;
import jclient.AppContext;
import jclient.ClientServices;

import jfix.ModelQueryRequest;

import jutils.ErrorLog;
import jutils.ValueCallback;
import jutils.async.AsyncCallback;
import jutils.async.AsyncListener;
import jutils.async.ResultCallback;

import obtator.jutils.ListenerList;

import talrenex.PositionTable;

import trader.common.factory.FactoryBean;

/**
 * The portfolio partitions of the session, registered as its "PortfolioPartitionMgr" component:
 * the partition tree of the accounts and their models, one task per partition and aggregation
 * that keeps the partition's snapshot, the NAV and value of each account, the stored properties
 * of the models, and the listeners of the models of the accounts.
 */
public class PartitionContext implements FactoryBean {

    /** The name of the component in the client's services. */
    public static final String NAME = "PortfolioPartitionMgr";

    private final Map<ComboPositionKey, CachedPortfolioPartition> cache = new HashMap<>();
    private final ListenerList<AccountSetListener> listeners = new ListenerList<>();
    private final BenchmarkNavCache navRequests = new BenchmarkNavCache();
    private final AccountValueCache nlvRequests = new AccountValueCache();
    private final Map<AccountSpec, List<AsyncCallback<SpecResult>>> resultCallbacks = new HashMap<>();
    private final Map<AsyncListener<?>, AsyncListener<Double>> valueListeners = new HashMap<>();
    private final Map<AsyncListener<PartitionData>, PartitionTask> dataSubscriptions = new HashMap<>();
    private final PartitionDataCache accountEntries = new PartitionDataCache();
    private AccountTree tree;

    /** The component of the current session, registered on first use. */
    public static synchronized PartitionContext getInstance() {
        ClientServices services = AppContext.getInstance().getServices();
        Object known = services.lookup(NAME);
        if (known instanceof PartitionContext) {
            return (PartitionContext) known;
        }
        PartitionContext context = new PartitionContext();
        services.register(NAME, context);
        return context;
    }

    public static PartitionContext instance() {
        return getInstance();
    }

    /** Whether the user may group the portfolio by partitions. */
    public boolean isEnabled() {
        return AppContext.getInstance().permissions().allowsPartitionGrouping();
    }

    /** Whether any partition task is running. */
    public boolean isActive() {
        synchronized (cache) {
            for (PartitionTask task : cache.values()) {
                if (task.isSubscribed()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Whether the account is split into models, so that it is shown as partitions. */
    public static boolean isPartitioned(AccountSpec spec) {
        return spec != null && spec.supportsModels() && AccountTree.modelManager().hasModelsFor(spec.getAccountId());
    }

    // ---- listeners of the models of the accounts ---------------------------------------------

    /**
     * Registers the listener of the models of the accounts and tells whether the current account
     * has models.
     */
    public boolean hasPartitions(AccountSetListener listener) {
        addListener(listener);
        return isPartitioned(AppContext.getInstance().getSelectedAccount());
    }

    /**
     * Registers the listener of the models of the accounts and returns the state of the partition
     * selectors for the account, the current one when it is null.
     */
    public PartitionState getState(AccountSetListener listener, AccountSpec spec) {
        addListener(listener);
        AccountSpec account = spec != null ? spec : AppContext.getInstance().getSelectedAccount();
        PartitionState state = new PartitionState();
        state.setPartitionsEnabled(isEnabled());
        state.setSelectorVisible(state.isPartitionsEnabled() && account != null && account.supportsModels());
        state.setSelectorEnabled(state.isSelectorVisible() && isPartitioned(account));
        return state;
    }

    /** Adds the listener; it is handed the models that are known already. */
    public void addListener(AccountSetListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        ErrorLog.runLater(new ModelDispatchTask(this, listener));
    }

    public void removeListener(AccountSetListener listener) {
        ErrorLog.runLater(new AccountRemovalTask(this, listener));
    }

    /** Tells the listeners the models of the account. */
    void modelsChanged(String accountId, java.util.Set<String> models) {
        ErrorLog.runLater(new ModelNotifyTask(this, accountId, models));
    }

    /** The account was deleted: its tasks stop, and the listeners learn it has no models left. */
    public void onAccountDeleted(String accountId) {
        List<CachedPortfolioPartition> gone = new ArrayList<>();
        synchronized (cache) {
            for (CachedPortfolioPartition task : cache.values()) {
                if (ErrorLog.equal(task.getPartition().getAccountSpec().getAccountId(), accountId)) {
                    gone.add(task);
                }
            }
        }
        for (CachedPortfolioPartition task : gone) {
            task.dispose();
        }
        modelsChanged(accountId, java.util.Collections.<String>emptySet());
    }

    // ---- partition tasks ---------------------------------------------------------------------

    /**
     * The task of the partition under the aggregation; one task is kept per partition and
     * aggregation while it is not disposed.
     */
    public PartitionTask createTask(Partition partition, ComboPositionAggregation aggregation, PositionFilter filter) {
        ComboPositionKey key = new ComboPositionKey(partition, aggregation);
        synchronized (cache) {
            CachedPortfolioPartition task = cache.get(key);
            if (task == null || task.isDisposed()) {
                task = new CachedPortfolioPartition(this, partition, aggregation,
                    filter == null ? PositionFilter.DEFAULT_FILTER : filter, tree == null ? null : AccountTree.treeOf(tree), key);
                cache.put(key, task);
            }
            return task;
        }
    }

    /**
     * A task of its own for the partition within the tree of the root partition, under no
     * aggregation; with no root, the cached task within the tree that the context loaded.
     */
    public PartitionTask createTask(Partition partition, Partition root, PositionFilter filter) {
        if (root == null) {
            return createTask(partition, ComboPositionAggregation.NONE, filter);
        }
        return new PartitionTask(partition, ComboPositionAggregation.NONE,
            filter == null ? PositionFilter.DEFAULT_FILTER : filter, new PartitionTree(root, root.getChildren()));
    }

    /** The table of the positions that the partition's accounts hold now. */
    public PositionTable tableFor(Partition partition) {
        PartitionChange table = new PartitionChange(partition, ComboPositionAggregation.NONE, PositionFilter.DEFAULT_FILTER);
        table.readPositions();
        return table;
    }

    /** The calculator of the values of the partition's positions. */
    public PortfolioCalculator createCalculator(Partition partition) {
        return new PartitionCalculator(partition);
    }

    public PartitionTask subscribe(Partition partition, ComboPositionAggregation aggregation, PositionFilter filter) {
        return createTask(partition, aggregation, filter);
    }

    /** Hands the listener the snapshot of the account's partition as it changes. */
    public void subscribe(AccountSpec spec, AsyncListener<PartitionData> listener) {
        PartitionTask task = createTask(new Partition(spec), ComboPositionAggregation.NONE, PositionFilter.DEFAULT_FILTER);
        synchronized (dataSubscriptions) {
            dataSubscriptions.put(listener, task);
        }
        task.attach(new PartitionDataForwarder(listener));
    }

    public void unsubscribe(AccountSpec spec, AsyncListener<PartitionData> listener) {
        PartitionTask task;
        synchronized (dataSubscriptions) {
            task = dataSubscriptions.remove(listener);
        }
        if (task != null) {
            task.detach(new PartitionDataForwarder(listener), false);
        }
    }

    // ---- partition trees ---------------------------------------------------------------------

    /** Builds the tree of the partition's accounts and models and hands it to the callback. */
    public void loadTree(Partition root, ValueCallback<PartitionTree> callback) {
        AccountTree built = new AccountTree(this, root, callback);
        if (root.getAccountSpec() == AccountSpec.ALL) {
            tree = built;
        }
        built.load();
    }

    public void request(Partition partition, ValueCallback<PartitionTree> callback) {
        loadTree(partition, callback);
    }

    public void loadPartition(Partition partition, ValueCallback<PartitionTree> callback) {
        loadTree(partition, callback);
    }

    /** Hands the callback the name of the account's default model, or of the account. */
    public void requestDefaultPartition(AccountSpec spec, AsyncListener<String> callback) {
        Partition partition = new Partition(spec);
        String name = partition.getDisplayName();
        if (ErrorLog.isBlank(name)) {
            callback.onError(new PartitionException(spec + " has no partition", null));
        } else {
            callback.onResult(name);
        }
    }

    // ---- account values ----------------------------------------------------------------------

    /**
     * Hands the callback the NAV of the account once, as the portfolio analytics sum it; a
     * missing or zero NAV is an error.
     */
    public void requestNav(AccountSpec spec, AsyncListener<Double> callback) {
        DoubleSpecCallback once = new DoubleSpecCallback(this, new AtomicBoolean(), spec, new NavCheck(callback));
        navRequests.get(spec, once);
    }

    /** The listener gets the NAV of the account as it changes, and hears when it is requested. */
    public void addNlvListener(AccountSpec spec, AsyncListener<Double> listener) {
        nlvRequests.get(spec, listener);
    }

    public void removeNlvListener(AccountSpec spec, AsyncListener<Double> listener) {
        nlvRequests.unregister(spec, listener);
    }

    /** The listener gets the value of the account, with the name of its partition, as it changes. */
    public void addListener(AccountSpec spec, AsyncListener<? super PartitionBalance> listener) {
        AsyncListener<Double> adapter = new PartitionValueAdapter(new Partition(spec), listener);
        synchronized (valueListeners) {
            valueListeners.put(listener, adapter);
        }
        nlvRequests.get(spec, adapter);
    }

    public void removeListener(AccountSpec spec, AsyncListener<?> listener) {
        AsyncListener<Double> adapter;
        synchronized (valueListeners) {
            adapter = valueListeners.remove(listener);
        }
        if (adapter != null) {
            nlvRequests.unregister(spec, adapter);
        }
    }

    public void unregisterResultCallback(AccountSpec spec, AsyncCallback<SpecResult> callback) {
        synchronized (resultCallbacks) {
            List<AsyncCallback<SpecResult>> known = resultCallbacks.get(spec);
            if (known != null && known.remove(callback) && known.isEmpty()) {
                resultCallbacks.remove(spec);
            }
        }
    }

    // ---- models ------------------------------------------------------------------------------

    /** Creates the model under the partition's account and stores its properties. */
    public void createModel(Partition parent, String modelName, String modelId, Map<String, String> properties,
        ValueCallback<Partition> callback)
    {
        AccountSpec spec = new AccountSpec(parent.getAccountSpec().getAccountId(), modelId);
        Partition model = new Partition(spec);
        model.setName(modelName, false);
        parent.addChild(model);
        new InvestmentModelBuilder(model, null, new StoreThenForwardCallback(this, properties, spec, modelName, callback))
            .queueSetup(null);
    }

    /** Stores the properties of the partition's model; the callback gets the model. */
    public void updatePartition(Partition partition, Map<String, String> properties, ValueCallback<Partition> callback) {
        FeatureGate.getInstance().store(partition.getAccountSpec(),
            createModelProperties(this, partition, partition.getDisplayName(), properties),
            new ModelSaveCallback(this, partition, properties, callback));
    }

    /** Loads the stored properties of the partition's model into it; the callback gets it. */
    public void fetchProperties(Partition partition, ValueCallback<Partition> callback) {
        FeatureGate.getInstance().load(partition.getAccountSpec(), new PropertiesLoadCallback(this, partition, callback));
    }

    /** Moves the leg's position into or out of the partition's model. */
    public void transfer(Partition partition, PartitionLeg leg, ResultCallback<Boolean> callback) {
        submit(partition.getAccountSpec(), "TRANSFER " + leg, callback);
    }

    /** Moves the positions of the legs; the callback gets the error of each leg, null for none. */
    public void fetchPositions(Partition partition, Collection<PartitionLeg> legs,
        AsyncListener<Map<PartitionLeg, String>> callback)
    {
        Map<PartitionLeg, String> results = new LinkedHashMap<>();
        for (PartitionLeg leg : legs) {
            transfer(partition, leg, new ItemResultCollector(this, results, leg, legs, callback));
        }
    }

    /**
     * Moves cash of each currency into or out of the partition's model; the callback gets the
     * error of each currency, null for none.
     */
    public void transferPositions(Partition partition, Map<String, Double> amounts,
        AsyncListener<Map<String, String>> callback)
    {
        Map<String, String> results = new LinkedHashMap<>();
        for (Map.Entry<String, Double> entry : amounts.entrySet()) {
            submit(partition.getAccountSpec(), "CASH " + entry.getKey() + " " + entry.getValue(),
                new EntryResultCollector(this, results, entry, amounts, callback));
        }
    }

    private void submit(AccountSpec spec, String query, ResultCallback<Boolean> callback) {
        if (!AccountTree.modelManager().submitModelRequest(new ModelQueryRequest(spec, query),
            new AccountUpdateCallback(this, callback)))
        {
            callback.onError(new PartitionException("Request not sent: " + query, null));
        }
    }

    // ---- access for the helpers of the package -----------------------------------------------

    static AccountModel accountData() {
        return AppContext.getInstance().accountData();
    }

    static PartitionDataCache accountLoader() {
        return getInstance().accountEntries;
    }

    static Map<ComboPositionKey, CachedPortfolioPartition> cache(PartitionContext owner) {
        return owner.cache;
    }

    static ListenerList<AccountSetListener> getListeners(PartitionContext owner) {
        return owner.listeners;
    }

    static ListenerList<AccountSetListener> getAccountListeners(PartitionContext owner) {
        return owner.listeners;
    }

    static BenchmarkNavCache navRequestsOf(PartitionContext owner) {
        return owner.navRequests;
    }

    static AccountTree dispatcherOf(PartitionContext owner) {
        return owner.tree;
    }

    /** The stored properties of a model: its attributes, its name and the given properties. */
    static Map<String, String> createModelProperties(PartitionContext owner, Partition model, String key,
        Map<String, String> properties)
    {
        Map<String, String> all = new HashMap<>(model.getAttributes());
        if (key != null) {
            all.put("InvestmentModelName", key);
        }
        all.putAll(properties);
        return all;
    }

    static ModelManager modelManager() {
        return AccountTree.modelManager();
    }
}
