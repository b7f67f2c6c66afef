package feature.derivatives;

import norrivio.attribs.holder.ExchangeHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import jclient.AppContext;
import jclient.Leg;

import jfix.ContractDefinition;
import jfix.ExpiryPair;
import jfix.InstrumentDetails;
import jfix.SymbolRules;

import elrelin.ProcessEvent;
import elrelin.SecDef;

import jutils.ErrorLog;

/** 
 * Manages requests for the derivatives of an instrument, one request per product,
 * and hands the results to the listener once all requests are filled.
 */
class DerivativeLoader implements ContractProvider {

    /** Products to request and their request status. */
    private final Map<InstrumentDetails, RequestStatus> statuses =
            Collections
                    .synchronizedMap(new LinkedHashMap<InstrumentDetails, RequestStatus>());

    /** Names used to mark expiries as non-regular, per product. */
    private final Map<InstrumentDetails, List<String>> optionNames =
            new ConcurrentHashMap<InstrumentDetails, List<String>>();

    /** Expiries per product, passed to the chain loader. */
    private final Map<InstrumentDetails, List<String>> expiryNames =
            new ConcurrentHashMap<InstrumentDetails, List<String>>();

    /** Raw results per product. */
    private final Map<InstrumentDetails, ProcessEvent> results =
            new ConcurrentHashMap<InstrumentDetails, ProcessEvent>();

    /** Known contract details by id. */
    private final Map<Integer, SecDef> contracts = new ConcurrentHashMap<Integer, SecDef>();

    /** Set once the requests have been started. */
    private final AtomicBoolean complete = new AtomicBoolean();

    /** Receives the loaded derivatives. */
    private final ContractCache listener;

    /** Instrument the requests are made for. */
    private final InstrumentKey context;

    /** Dispatches chain loaders. */
    private final DerivativeDispatcher dispatcher;

    /** Last message reported for a request. */
    private String message;

    /** Submitted when the requests are started. */
    private final Runnable refreshTask = new PendingFetchTask(this);

    /** Derivative sets stored per product. */
    private final Map<InstrumentDetails, SortedSet<ContractSpec>> derivatives =
            new HashMap<InstrumentDetails, SortedSet<ContractSpec>>();

    /**
     * True once startRequests ran with at least one product added. It does not mean the results
     * have loaded.
     */
    public boolean isComplete() {
        return complete.get();
    }

    @Override
    public SecDef getContract(int contractId) {
        return contracts.get(contractId);
    }

    /**
     * Adds a product to request.
     * 
     * @param detail -- InstrumentDetail enum for the product to request.
     * @param options -- Names of non-regular expiries, may be null.
     * @param expiries -- Semicolon-separated expiries for this product.
     */
    public void setRequestOptions(InstrumentDetails detail, List<String> options, String expiries) {
        // Re-adding a detail resets it to INIT and keeps its original position in the
        // LinkedHashMap. A null option list or empty expiries leaves any earlier entry in place.
        statuses.put(detail, RequestStatus.INIT);
        if (options != null)
            optionNames.put(detail, options);

        if (ErrorLog.isNotEmpty(expiries))
            expiryNames.put(detail, ErrorLog.split(expiries, ";"));
    }

    private static AppContext getClient() {
        return AppContext.getInstance();
    }

    protected DerivativeLoader(DerivativeDispatcher dispatcher, InstrumentKey context,
            ContractCache listener) {
        this.dispatcher = dispatcher;
        this.context = context;
        this.listener = listener;
    }

    /**
     * The status is marked REQUESTED before dispatching, so fetchPending will not start this
     * product again.
     */
    private void sendRequest(InstrumentDetails derivativeType) {
        statuses.put(derivativeType, RequestStatus.REQUESTED);
        // There are three cases for the chain loader: STOCK with cached stock queries, FUTURE when
        // the instrument resolved to OPTION, and FUTURE with cached future queries. The expiry
        // list may be null when none was given.
        if (derivativeType == InstrumentDetails.STOCK
                && getClient().getOptions().isCachedStockQuery()) {
            dispatcher.dispatch(context,
                    new OptionChainLoader(context, this, derivativeType, expiryNames.get(derivativeType)));
            return;
        }
        if (context.getResolvedType() == InstrumentDetails.OPTION
                && derivativeType == InstrumentDetails.FUTURE) {
            dispatcher.dispatch(context,
                    new OptionChainLoader(context, this, derivativeType, expiryNames.get(derivativeType)));
            return;
        }
        if (derivativeType == InstrumentDetails.FUTURE
                && getClient().getOptions().isCachedFutureQuery()) {
            dispatcher.dispatch(context,
                    new OptionChainLoader(context, this, derivativeType, expiryNames.get(derivativeType)));
            return;
        }
        if (derivativeType == InstrumentDetails.STOCK)
            ErrorLog.warn(
                    "Using old style option request -- new option param query is not enabled, make sure this tool is properly setup to use caching framework");

        // The context detail is sent as the code only for underlying types other than OPTION.
        // Every other type sends "".
        Leg derivativeRequest = new Leg(context.getSymbol(),
                derivativeType.isUnderlying() && derivativeType != InstrumentDetails.OPTION
                        ? context.getDetail() : "",
                derivativeType, 0);
        derivativeRequest.setUnderlyingConId(context.getContractId());

        AppContext.getInstance().send(derivativeRequest, new ChainResponseHandler(this, derivativeType));
    }

    /**
     * The refresh task is submitted even when no product was added. In that case complete stays
     * false.
     */
    void startRequests() {
        if (!statuses.isEmpty())
            complete.set(true);

        AppContext.getInstance().getScheduler().submit(refreshTask);
    }

    private void fetchPending() {
        // Insertion order in statuses decides which pending product starts next. Entries already
        // REQUESTED or FILLED are skipped.
        for (Entry<InstrumentDetails, RequestStatus> status: statuses.entrySet()) {
            if (status.getValue() == RequestStatus.INIT) {
                final Runnable task = new StatusUpdateTask(this, status);
                /* Only the next pending request is started. */
                AppContext.getInstance().getScheduler().submit(task);
                break;
            }
        }
    }

    private void storeResult(ProcessEvent result, InstrumentDetails select) {
        results.put(select, result);
        statuses.put(select, RequestStatus.FILLED);
        tryComplete();
    }

    protected void notifyResult(SortedSet<ContractSpec> derivatives, InstrumentDetails status) {
        statuses.put(status, RequestStatus.FILLED);
        this.derivatives.put(status, derivatives);
        tryComplete();
    }

    /**
     * Builds ContractSpec sets from the raw results, marking expiries found in the name lists
     * as NON_REGULAR.
     * 
     * @param result -- Raw results per product.
     * @param names -- Names of non-regular expiries per product.
     * @return Map of sets for each type.
     */
    public static Map<InstrumentDetails, SortedSet<ContractSpec>> buildDerivatives(
            Map<InstrumentDetails, ProcessEvent> result,
            Map<InstrumentDetails, List<String>> names) {
        // Every product in the result gets a set, which is empty when its event is null or has no
        // contracts. Without a name list, all expiries count as REGULAR.
        Map<InstrumentDetails, SortedSet<ContractSpec>> derivatives = new HashMap<>();
        for (InstrumentDetails key : result.keySet()) {
            List<String> nameList = names.get(key);
            SortedSet<ContractSpec> matches = new TreeSet<>();
            final ProcessEvent pe = result.get(key);
            if (pe == null || pe.getContracts().isEmpty()) {
                derivatives.put(key, matches);
                continue;
            }
            for (SecDef next : pe.getContracts()) {
                ExpiryPair.ExpiryType expiryType = ExpiryPair.ExpiryType.REGULAR;
                if (nameList != null) {
                    // A code that ErrorLog.isRegular accepts stays REGULAR even when it appears in
                    // the name list.
                    if (ErrorLog.isRegular(next.getExpiryCode())) {
                        expiryType = ExpiryPair.ExpiryType.REGULAR;
                    } else
                        expiryType =
                                nameList.contains(next.getExpiryCode())
                                        ? ExpiryPair.ExpiryType.NON_REGULAR
                                        : ExpiryPair.ExpiryType.REGULAR;
                }
                matches.add(new ContractSpec(next, expiryType, next.getCode(), true));
                // A STOCK spread adds one extra spec for each known exchange token, flagged false,
                // next to the main spec flagged true.
                if (next.getDetails() == InstrumentDetails.STOCK
                        && SymbolRules.isSpread(next.getCode())) {
                    for (final String exch : ErrorLog.tokens(next.getSymbolOrCode()))
                        if (ExchangeHolder.isKnownExchange(exch))
                            matches.add(new ContractSpec(next, expiryType, exch, false));
                }
            }

            derivatives.put(key, matches);
        }
        return derivatives;
    }

    /* Loads the results once all requests are filled, otherwise starts the next pending one. */
    private void tryComplete() {
        // The results are loaded only when every product is FILLED. If one is missing, the next
        // pending request is started.
        boolean ready = true;
        for (final InstrumentDetails key : statuses.keySet()) {
            if (statuses.get(key) != RequestStatus.FILLED) {
                ready = false;
                break;
            }
        }

        final InstrumentDetails underlying = context.getProductType();
        // With cached stock or future queries on, a requested primary type or FUTURE must also
        // have a stored set. A product filled only by a message then ends in finish() rather
        // than load. With no products at all, ready is true and empty maps are loaded.
        if (ready && (derivatives.get(underlying) != null
                || !statuses.keySet().contains(underlying)
                || !getClient().getOptions().isCachedStockQuery())
                && (derivatives.get(InstrumentDetails.FUTURE) != null
                || !statuses.keySet().contains(InstrumentDetails.FUTURE)
                || !getClient().getOptions().isCachedFutureQuery())) {
            /* Call own results last to give them higher priority. */
            Map<InstrumentDetails, SortedSet<ContractSpec>> loadable =
                    buildDerivatives(results, optionNames);
            // The stored sets are put last, so they replace the sets built from raw results for
            // the same product.
            if (derivatives != null)
                loadable.putAll(derivatives);

            listener.load(results, optionNames);
            listener.put(loadable);
            return;
        }

        if (ready) {
            listener.finish(message != null ? message : "no derivatives returned");
            return;
        }

        fetchPending();
    }

    /**
     * An error still counts as FILLED so completion is not blocked. A later message overwrites an
     * earlier one.
     */
    protected void notifyResult(String message, InstrumentDetails select) {
        statuses.put(select, RequestStatus.FILLED);
        this.message = message;
        tryComplete();
    }

    /** Passes a contract update to the listener. */
    public void notifyResult(InstrumentDetails details, ContractDefinition spec) {
        listener.update(details, spec);
    }

    static Map<Integer, SecDef> getCache(DerivativeLoader loader) {
        return loader.contracts;
    }

    static ContractCache getListener(DerivativeLoader loader) {
        return loader.listener;
    }

    static void storeResultOf(DerivativeLoader loader, ProcessEvent result, InstrumentDetails select) {
        loader.storeResult(result, select);
    }

    static void sendRequestFor(DerivativeLoader loader, InstrumentDetails derivativeType) {
        loader.sendRequest(derivativeType);
    }

    static void fetchPendingOf(DerivativeLoader loader) {
        loader.fetchPending();
    }
}
