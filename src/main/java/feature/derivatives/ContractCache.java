package feature.derivatives;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import jalrotor.models.Callback;

import jfix.ContractDefinition;
import jfix.InstrumentDetails;

import elrelin.ColumnIdEnum;
import elrelin.SecDefList;
import elrelin.ProcessEvent;
import elrelin.SecDef;

import jutils.ErrorLog;
import jutils.thread.CacheEntry;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * The derivatives of one underlying. It is loaded once; callbacks that ask while it loads are
 * served when the load ends. Find methods answer from the loaded specs, request methods also
 * fetch the full definitions of the selected specs.
 */
public class ContractCache implements DerivativesService, CacheEntry {

    private final InstrumentKey key;
    private final Map<Integer, SecDef> contracts = new ConcurrentHashMap<Integer, SecDef>();
    private final Map<InstrumentDetails, SortedSet<ContractSpec>> derivatives =
            new HashMap<InstrumentDetails, SortedSet<ContractSpec>>();
    private final List<DerivativeCallback> pending = new ArrayList<DerivativeCallback>();
    private final Map<DerivativeManagerHolder, DerivativeCallback> handles =
            new HashMap<DerivativeManagerHolder, DerivativeCallback>();
    private boolean requested;
    private boolean loaded;
    private volatile long lastAccess = System.currentTimeMillis();

    ContractCache(InstrumentKey key) {
        this.key = key;
    }

    public InstrumentKey getKey() {
        return key;
    }

    static Map<Integer, SecDef> contractsOf(ContractCache cache) {
        return cache.contracts;
    }

    /** Ties a request handle to its callback, so that destroying the handle drops the callback. */
    synchronized void register(DerivativeManagerHolder handle, DerivativeCallback callback) {
        handles.put(handle, callback);
        lastAccess = System.currentTimeMillis();
    }

    synchronized void unregister(DerivativeManagerHolder handle) {
        DerivativeCallback callback = handles.remove(handle);
        if (callback != null) {
            pending.remove(callback);
        }
        lastAccess = System.currentTimeMillis();
    }

    /**
     * Takes a callback. A loaded cache serves it at once; otherwise it waits for the load. True
     * only for the first callback of a load, whose caller must then start the load.
     */
    boolean accepts(DerivativeCallback callback) {
        synchronized (this) {
            if (!loaded) {
                pending.add(callback);
                if (requested) {
                    return false;
                }
                requested = true;
                return true;
            }
        }
        callback.onCacheReceived(this);
        return false;
    }

    /** Keeps the definitions of the raw answers by contract id. */
    void load(Map<InstrumentDetails, ProcessEvent> results, Map<InstrumentDetails, List<String>> names) {
        for (ProcessEvent event : results.values()) {
            if (event != null) {
                for (SecDef def : event.getContracts()) {
                    contracts.put(def.getContractId(), def);
                }
            }
        }
    }

    /** Stores the loaded specs and serves every waiting callback. */
    void put(Map<InstrumentDetails, SortedSet<ContractSpec>> loadable) {
        List<DerivativeCallback> waiting;
        synchronized (this) {
            derivatives.putAll(loadable);
            loaded = true;
            waiting = new ArrayList<DerivativeCallback>(pending);
            pending.clear();
        }
        for (DerivativeCallback callback : waiting) {
            callback.onCacheReceived(this);
        }
    }

    /** Ends a load that found nothing: the waiting callbacks fail, and a later request loads again. */
    void finish(String message) {
        List<DerivativeCallback> waiting;
        synchronized (this) {
            requested = false;
            waiting = new ArrayList<DerivativeCallback>(pending);
            pending.clear();
        }
        for (DerivativeCallback callback : waiting) {
            callback.onFailure(message);
        }
    }

    void showMessage(String message) {
        ErrorLog.log("Derivatives of " + key + ": " + message);
        if (!isLoaded()) {
            finish(message);
        }
    }

    void update(InstrumentDetails details, ContractDefinition spec) {
        ErrorLog.logDetail("Derivatives of " + key + ": " + details + " parameters received");
    }

    void onSecDef(SecDef def) {
        contracts.put(def.getContractId(), def);
    }

    synchronized boolean isLoaded() {
        return loaded;
    }

    @Override
    public synchronized Collection<InstrumentDetails> getTypes() {
        return new ArrayList<InstrumentDetails>(derivatives.keySet());
    }

    @Override
    public synchronized Collection<ContractSpec> getByType(InstrumentDetails requestedSecType) {
        SortedSet<ContractSpec> specs = derivatives.get(requestedSecType);
        return specs == null ? Collections.<ContractSpec>emptyList() : new ArrayList<ContractSpec>(specs);
    }

    @Override
    public synchronized Collection<ContractSpec> getAll() {
        SortedSet<ContractSpec> all = new TreeSet<ContractSpec>();
        for (SortedSet<ContractSpec> specs : derivatives.values()) {
            all.addAll(specs);
        }
        return all;
    }

    @Override
    public void requestFiltered(Collection<ContractSpec> underlyings, InstrumentDetails requestedSecType,
            ExpiryRange expiryRange, StrikePriceRange strikeRange, Callback<SecDefList> callback,
            DerivativeFilter... filters) {
        DerivativeGrouping.route(this, DerivativeGrouping.selectInRange(underlyings, requestedSecType,
                expiryRange, strikeRange, filters), callback);
    }

    @Override
    public void requestByExpiry(Collection<ContractSpec> underlyings, ExpiryRange expiryRange,
            Callback<SecDefList> callback, DerivativeFilter... filters) {
        DerivativeGrouping.route(this, DerivativeGrouping.selectByBounds(underlyings, expiryRange, filters), callback);
    }

    @Override
    public void requestItems(Collection<ContractSpec> underlyings, Callback<SecDefList> callback,
            DerivativeFilter... filters) {
        DerivativeGrouping.route(this, DerivativeGrouping.selectFiltered(underlyings, filters), callback);
    }

    @Override
    public void requestByType(InstrumentDetails requestedSecType, ExpiryRange expiryRange,
            StrikePriceRange strikeRange, Callback<SecDefList> callback, DerivativeFilter... filters) {
        requestFiltered(getByType(requestedSecType), requestedSecType, expiryRange, strikeRange, callback, filters);
    }

    @Override
    public void requestExpiry(ExpiryRange expiryRange, Callback<SecDefList> callback,
            DerivativeFilter... filters) {
        requestByExpiry(getAll(), expiryRange, callback, filters);
    }

    @Override
    public void requestAll(Callback<SecDefList> callback, DerivativeFilter... filters) {
        ContractExpander.expandContracts(this, findMatching(filters), callback);
    }

    @Override
    public Collection<ContractSpec> findFiltered(InstrumentDetails requestedSecType, ExpiryRange expiryRange,
            StrikePriceRange strikeRange, DerivativeFilter... filters) {
        return DerivativeGrouping.selectInRange(getByType(requestedSecType), requestedSecType, expiryRange,
                strikeRange, filters);
    }

    @Override
    public Collection<ContractSpec> findByExpiry(ExpiryRange expiryRange, DerivativeFilter... filters) {
        return DerivativeGrouping.selectByBounds(getAll(), expiryRange, filters);
    }

    @Override
    public Collection<ContractSpec> findMatching(DerivativeFilter... filters) {
        List<ContractSpec> matching = new ArrayList<ContractSpec>();
        for (ContractSpec spec : getAll()) {
            if (DerivativeGrouping.matchesAll(spec, filters)) {
                matching.add(spec);
            }
        }
        return matching;
    }

    @Override
    public Set<Object> valuesOf(ColumnIdEnum column, DerivativeFilter... filters) {
        Set<Object> values = new LinkedHashSet<Object>();
        for (ContractSpec spec : findMatching(filters)) {
            Object value = spec.getValue(column, false);
            if (value != null) {
                values.add(value);
            }
        }
        return values;
    }

    @Override
    public Comparable<?> getCacheKey() {
        return key;
    }

    /** While a request handle holds the cache it counts as used now. */
    @Override
    public synchronized long getLastAccess() {
        return handles.isEmpty() ? lastAccess : System.currentTimeMillis();
    }

    @Override
    public synchronized void onEvicted() {
        derivatives.clear();
        contracts.clear();
        loaded = false;
        requested = false;
    }

    @Override
    public String toString() {
        return "derivatives of " + key;
    }
}
