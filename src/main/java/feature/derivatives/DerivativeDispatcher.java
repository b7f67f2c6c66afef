package feature.derivatives;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.ib.jolt.ref.InstrumentRef;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.time.Expiry;

import jalrotor.models.Callback;

import jclient.AppContext;
import jclient.Leg;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import obtator.trader.common.DerivativeManagerHolder;

/**
 * Loads and caches the derivatives of underlyings, one cache per underlying, and hands them to
 * the callbacks of the requests. The returned handle releases a request when it is destroyed.
 */
public class DerivativeDispatcher {

    private static final List<InstrumentDetails> SUPPORTED_TYPES = Collections.unmodifiableList(Arrays.asList(
            InstrumentDetails.STOCK, InstrumentDetails.FUTURE, InstrumentDetails.OPTION,
            InstrumentDetails.FUTURE_OPTION, InstrumentDetails.WARRANT));

    private final InstrumentCache contexts = new InstrumentCache(this);

    /** The products whose derivatives are loaded. */
    static List<InstrumentDetails> getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    static AppContext getSession() {
        return AppContext.getInstance();
    }

    /** The cache of the underlying, made on first use. */
    static ContractCache getContext(DerivativeDispatcher dispatcher, InstrumentKey key) {
        synchronized (dispatcher.contexts) {
            ContractCache cache = dispatcher.contexts.get(key);
            if (cache == null) {
                cache = new ContractCache(key);
                dispatcher.contexts.put(key, cache);
            }
            return cache;
        }
    }

    /**
     * The derivatives of an underlying contract, optionally only those on one exchange (null for
     * all), as instrument references.
     */
    public DerivativeManagerHolder request(int conid, String exchange, Callback<Collection<InstrumentRef>> callback) {
        DelegatingHandler handle = new DelegatingHandler();
        requestDerivatives(this, InstrumentKey.fromId(conid), new RefCallback(exchange, callback), handle);
        return handle;
    }

    /**
     * The derivatives of an underlying given by symbol; with no symbol, the underlying of the
     * contract with the request id is used.
     */
    public DerivativeManagerHolder createManager(int reqId, String underlying, DerivativeCallback callback) {
        DelegatingHandler handle = new DelegatingHandler();
        if (ErrorLog.isEmpty(underlying)) {
            new UnderlyingCallback(this, callback, handle).onContract(getSession().getContractStore().findContract(reqId));
        } else {
            getSession().send(new Leg(underlying, "", InstrumentDetails.STOCK, 0),
                    new UnderlyingResponseHandler(this, callback, handle));
        }
        return handle;
    }

    static void requestDerivatives(DerivativeDispatcher dispatcher, InstrumentKey key, DerivativeCallback reporter,
            DerivativesRequestHandle handle) {
        if (key == null) {
            reporter.onError("No Underlying found");
            return;
        }
        ContractCache cache = getContext(dispatcher, key);
        handle.setDelegate(cache);
        cache.register((DerivativeManagerHolder) handle, reporter);
        getSession().getExecutor().post(new ChainRefreshTask(dispatcher, cache, reporter, key));
    }

    /** Asks for the option chain of the underlying; its answer starts the product requests. */
    static void dispatch(DerivativeDispatcher dispatcher, InstrumentKey key) {
        Leg chain = new Leg(key.getSymbol(), key.getLookupKey(), key.getResolvedType(), 0);
        chain.setUnderlyingConId(key.getContractId());
        getSession().send(chain, new SelectionHandler(dispatcher, key));
    }

    /** An underlying with no option chain: every supported product is requested directly. */
    static void dispatchPending(DerivativeDispatcher dispatcher, InstrumentKey key) {
        DerivativeLoader loader = new DerivativeLoader(dispatcher, key, getContext(dispatcher, key));
        for (InstrumentDetails type : SUPPORTED_TYPES) {
            loader.setRequestOptions(type, null, "");
        }
        loader.startRequests();
    }

    /**
     * Sends the option parameter queries of a chain loader, one per detail it names. All are
     * pending before the first is sent, so no early answer completes the loader.
     */
    void dispatch(InstrumentKey key, OptionChainLoader loader) {
        List<String> details = loader.getSymbols() == null || loader.getSymbols().isEmpty()
                ? Collections.singletonList("") : loader.getSymbols();
        for (String detail : details) {
            loader.addPending(key.buildKeyFor(detail));
        }
        for (String detail : details) {
            Leg query = new Leg(key.getSymbol(), detail, loader.resolveStatus(), 0);
            query.setUnderlyingConId(key.getContractId());
            getSession().send(query, loader);
        }
    }

    /** Hands the loaded specs with an expiry on as instrument references. */
    private static final class RefCallback implements DerivativeCallback {
        private final String exchange;
        private final Callback<Collection<InstrumentRef>> callback;

        RefCallback(String exchange, Callback<Collection<InstrumentRef>> callback) {
            this.exchange = exchange;
            this.callback = callback;
        }

        @Override
        public void onCacheReceived(DerivativesService cache) {
            List<InstrumentRef> refs = new ArrayList<InstrumentRef>();
            for (ContractSpec spec : cache.findMatching(Filters.exchange(exchange))) {
                if (spec.getExpiry() == null) {
                    continue;
                }
                try {
                    refs.add(new InstrumentRef(spec.getCode(), Expiry.valueOf(spec.getExpiry().getYyyymmdd()),
                            new ContractID(spec.getUnderlyingConId()), null));
                } catch (ParseException e) {
                    ErrorLog.logError("Could not parse expiry " + spec.getExpiry().getYyyymmdd(), e);
                }
            }
            callback.execute(refs);
        }

        @Override
        public void onFailure(String message) {
            ErrorLog.log("Derivatives request failed: " + message);
            callback.execute(Collections.<InstrumentRef>emptyList());
        }
    }
}
