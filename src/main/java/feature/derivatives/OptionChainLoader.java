/*
 * Gathers option contract specifications for one underlying from spec-group query responses, then
 * reports either the sorted contract set or the collected error text to a loader listener. Each
 * response is walked by visitOptions, which feeds matching entries to a sink. finishRequest clears
 * the entry's request key, expands the entry into call and put contracts per expiry and strike,
 * and reports once no request keys remain pending. Errors pile up in a set and stop further
 * contract expansion, so after any failure the final report is error text. Request keys must be
 * registered through addPending before responses arrive, or the first completion already counts as
 * the last.
 */
package feature.derivatives;

import norrivio.attribs.holder.ExchangeHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import jclient.selectmenu.ResponseListener;

import jfix.ContractEntry;
import jfix.ContractKey;
import jfix.ExchangeRules;
import jfix.ExpiryEntry;
import jfix.ExpiryPair.ExpiryType;
import jfix.InstrumentDetails;
import jfix.OptionRight;
import jfix.SpecGroup;
import jfix.SpecRef;

import jmarketrules.PriceRule;

import elrelin.SecDef;

import jutils.QueryResponse;
import jutils.ErrorLog;

import optionmodel.Expiry;

public class OptionChainLoader implements ResponseListener {
    private final InstrumentKey underlying;
    private final DerivativeLoader listener;
    private final InstrumentDetails status;
    /**
     * Request keys still awaiting a result; an empty set is what triggers the final report in both
     * finishRequest and onError.
     */
    private final Set<String> pendingRequests = new CopyOnWriteArraySet<>();
    /**
     * Kept in ContractSpec's natural ordering; specs that compare equal are stored once.
     */
    private final SortedSet<ContractSpec> contracts = new TreeSet<>();
    /**
     * Failure messages in arrival order, with identical messages kept once; any entry here blocks
     * later contract expansion.
     */
    private final Set<String> errors = new CopyOnWriteArraySet<>();
    private final List<String> symbols;

    List<String> getSymbols() {
        return symbols;
    }

    /**
     * True only for a DEFAULT status on an underlying whose product type is not ALTERNATE.
     */
    boolean needsRefresh() {
        if (status == InstrumentDetails.DEFAULT
                && underlying.getProductType() != InstrumentDetails.ALTERNATE) return true;
        return false;
    }

    /**
     * The refresh case maps to ALTERNATE; every other case returns the underlying's own type, so a
     * DEFAULT status on an ALTERNATE underlying also yields ALTERNATE.
     */
    InstrumentDetails resolveStatus() {
        if (needsRefresh()) return InstrumentDetails.ALTERNATE;
        return underlying.getProductType();
    }

    OptionChainLoader(InstrumentKey underlying, DerivativeLoader listener,
                      InstrumentDetails status, List<String> symbols) {
        this.underlying = underlying;
        this.listener = listener;
        this.status = status;
        this.symbols = symbols;
    }

    void addPending(String symbol) {
        pendingRequests.add(symbol);
    }

    /**
     * Assumes each response is a SpecGroup, since any other type fails the cast before the
     * listener hears anything. The listener gets the raw group first, then the entries are visited
     * through a ProcessorAdapter bound to this loader.
     */
    @Override
    public void onResponse(QueryResponse response) {
        SpecGroup specs = ((SpecGroup) response);
        listener.notifyResult(status, specs);
        visitOptions(specs, underlying, new ProcessorAdapter(this));
    }

    /**
     * Fills a caller-supplied sorted set instead of this loader's own state and returns false if
     * visiting failed partway; contracts added before the failure stay in the set.
     */
    public static boolean collectContracts(SpecGroup specs, InstrumentKey underlying,
                                           ContractProvider dispatcher, InstrumentDetails statusCode,
                                           SortedSet<ContractSpec> contracts) {
        ContractSink sink = new ContractProcessor(dispatcher, contracts, statusCode, underlying);
        return visitOptions(specs, underlying, sink);
    }

    /**
     * Entries that carry a nested group are replaced by those nested entries matching the
     * underlying, and other entries go to the sink as they are, each tagged with the group's key
     * and market rules. Any exception is logged and returns false, but earlier sink calls keep
     * their effect.
     */
    private static boolean visitOptions(SpecGroup specs, InstrumentKey underlying, ContractSink sink) {
        String forRequest = specs.getKey();
        try {
            ContractEntry[] entries = specs.getEntries();
            int count = entries.length;

            for (int index = 0; index < count; ++index) {
                ContractEntry exchangeSpec = entries[index];

                SpecRef nested = exchangeSpec.getNested();
                if (nested != null) {
                    // Only the nested entries that match the underlying by contract id or symbol are processed
                    ContractEntry[] nestedEntries = ((SpecGroup) exchangeSpec.getNested()).getEntries();
                    int nestedCount = nestedEntries.length;

                    for (int nestedIndex = 0; nestedIndex < nestedCount; ++nestedIndex) {
                        ContractEntry nestedEntry = nestedEntries[nestedIndex];
                        if (nestedEntry.getContractId() == underlying.getContractId()
                                || ErrorLog.sameSymbol(underlying.getSymbol(), nestedEntry.getSymbol())) {
                            sink.process(forRequest, nestedEntry, specs.getMarketRules());
                        }
                    }
                } else {
                    sink.process(forRequest, exchangeSpec, specs.getMarketRules());
                }
            }

            return true;
        } catch (Exception ex) {
            ErrorLog.logException(ex);
            return false;
        }
    }

    /**
     * Records the message and drops the failing key; only when nothing is left pending does it
     * report all collected errors as one text.
     */
    @Override
    public void onError(Object key, String message) {
        errors.add(message);
        ErrorLog.logError("option params query failed %s", message);
        pendingRequests.remove(ErrorLog.keyOf(key));
        if (!pendingRequests.isEmpty()) return;
        listener.notifyResult(buildErrorText(), status);
    }

    /**
     * Expands one entry into contracts per contract key, and only for underlyings whose product
     * type has expiries. All four per-key maps must be present, and each missing map is warned
     * about separately before the method gives up, so one entry can log several warnings.
     */
    private static void addExchangeContracts(ContractEntry exchangeSpec,
                                             Map<String, PriceRule> rules, ContractProvider dispatcher,
                                             SortedSet<ContractSpec> contracts, InstrumentDetails type,
                                             InstrumentKey underlying) {
        if (!underlying.getProductType().hasExpiries()) return;

        Map<ContractKey, List<ExpiryEntry>> dates = exchangeSpec.getExpiryDates();
        Map<ContractKey, String> currencies = exchangeSpec.getCurrencies();
        Map<ContractKey, String> marketRules = exchangeSpec.getMarketRules();
        Map<ContractKey, List<Double>> strikes = exchangeSpec.getStrikes();
        Set<String> combineGroup = exchangeSpec.getExchanges();

        boolean valid = true;
        if (dates == null) {
            ErrorLog.warn("Missing per exchange dates for %s", underlying.toString());
            valid = false;
        }
        if (marketRules == null) {
            ErrorLog.warn("Missing per exchange market rule for %s", underlying.toString());
            valid = false;
        }
        if (currencies == null) {
            ErrorLog.warn("Missing per exchange currencies for %s", underlying.toString());
            valid = false;
        }
        if (strikes == null) {
            ErrorLog.warn("Missing per exchange strikes for %s", underlying.toString());
            valid = false;
        }
        if (!valid) return;

        // Shared by every contract key of this entry, so keys that list the same expiry symbol
        // reuse one Expiry object.
        Map<String, Expiry> expiryMap = new HashMap<>();

        for (Map.Entry<ContractKey, List<ExpiryEntry>> pair : dates.entrySet()) {
            ContractKey key = pair.getKey();
            List<ExpiryEntry> dateReferences = pair.getValue();
            List<Double> strikeValues = strikes.get(key);

            List<Expiry> regular = new ArrayList<>();
            List<Expiry> all = new ArrayList<>();

            for (ExpiryEntry reference : dateReferences) {
                Expiry expiry = expiryMap.get(reference.getSymbol());
                if (expiry == null) {
                    if (!expiryMap.containsKey(reference)) {
                        expiry = ContractSpec.create(reference.getSymbol());
                        expiryMap.put(reference.getSymbol(), expiry);
                    }
                }

                // REGULAR expiries go to the first list and every other type to the second, which
                // becomes NON_REGULAR contracts.
                if (reference.getExpiryType() == ExpiryType.REGULAR) {
                    regular.add(expiry);
                } else {
                    all.add(expiry);
                }
            }

            // A key missing from the currency or rule-code map yields null, as does a rule code
            // absent from the group's rules; such nulls pass straight into the contracts.
            String currency = currencies.get(key);
            String ruleCode = marketRules.get(key);
            PriceRule rule = rules.get(ruleCode);

            // Contracts are built only for a known, non-excluded exchange. When that exchange is
            // combined, the same strikes and expiries repeat for each known, non-excluded exchange
            // in the entry's group, with the key re-targeted through withExchange.
            if (ExchangeHolder.isKnown(key.getExchange())
                    && !ExchangeRules.isExcluded(key.getExchange())) {
                addContracts(key, strikeValues, regular, all, currency, rule,
                        dispatcher, contracts, type, underlying);
                if (ExchangeRules.isCombined(key.getExchange())
                        && combineGroup != null) {
                    for (String entryExchange : combineGroup) {
                        if (ExchangeHolder.isKnown(entryExchange)
                                && !ExchangeRules.isExcluded(entryExchange)) {
                            ContractKey variant = key.withExchange(entryExchange);
                            addContracts(variant, strikeValues, regular, all,
                                    currency, rule, dispatcher, contracts, type, underlying);
                        }
                    }
                }
            }
        }
    }

    /**
     * The key is removed first, and the entry is expanded only while no error has been seen, so
     * results that arrive after a failure are dropped. With or without an entry, the report waits
     * for an empty pending set, then carries the contracts if errors are empty and the joined
     * error text otherwise.
     */
    private void finishRequest(String requestKey, ContractEntry entry, Map<String, PriceRule> rules) {
        boolean done = pendingRequests.remove(requestKey);
        if (entry != null) {
            if (errors.isEmpty()) {
                addExchangeContracts(entry, rules, listener, contracts, status, underlying);
            }
            done = pendingRequests.isEmpty();
        } else {
            done = pendingRequests.isEmpty();
        }

        if (!done) return;

        if (errors.isEmpty()) {
            listener.notifyResult(contracts, status);
        } else {
            listener.notifyResult(buildErrorText(), status);
        }
    }

    /**
     * Joins messages with newlines: errors "no data" then "timeout" give "no data\ntimeout".
     */
    private String buildErrorText() {
        StringBuilder message = new StringBuilder();
        for (String error : errors) {
            if (message.length() != 0) {
                message.append("\n");
            }
            message.append(error);
        }
        return message.toString();
    }

    /**
     * Adds contracts for one key into this loader's own set, with the listener as contract
     * provider and this loader's status as type.
     */
    protected void addContractsFor(ContractKey contractKey, List<Double> strikeValues, List<Expiry> regular,
                                   List<Expiry> all, String currency, PriceRule rule) {
        addContracts(contractKey, strikeValues, regular, all, currency, rule, listener,
                contracts, status, underlying);
    }

    /**
     * Looks up the contract definition once, then adds a CALL and a PUT for every expiry and
     * strike pair: two regular expiries, one other expiry and three strikes give (2 + 1) × 3 × 2 =
     * 18 specs, fewer if some compare equal. A null strike list adds nothing, though the lookup
     * has already run.
     */
    private static void addContracts(ContractKey contractKey, List<Double> strikeValues, List<Expiry> regular,
                                     List<Expiry> all, String currency, PriceRule rule, ContractProvider dispatcher,
                                     SortedSet<ContractSpec> contracts, InstrumentDetails type,
                                     InstrumentKey underlying) {
        SecDef secDef = dispatcher.getContract(contractKey.getConId());
        if (strikeValues == null) return;

        for (Expiry expiry : regular) {
            for (Double strike : strikeValues) {
                contracts.add(new ContractSpec(underlying, contractKey, secDef, expiry, ExpiryType.REGULAR, strike,
                        OptionRight.CALL, currency, rule, type));

                contracts.add(new ContractSpec(underlying, contractKey, secDef, expiry, ExpiryType.REGULAR, strike,
                        OptionRight.PUT, currency, rule, type));
            }
        }

        for (Expiry expiry : all) {
            for (Double strike : strikeValues) {
                contracts.add(new ContractSpec(underlying, contractKey, secDef, expiry, ExpiryType.NON_REGULAR, strike,
                        OptionRight.CALL, currency, rule, type));

                contracts.add(new ContractSpec(underlying, contractKey, secDef, expiry, ExpiryType.NON_REGULAR, strike,
                        OptionRight.PUT, currency, rule, type));
            }
        }
    }

    /**
     * Static bridge that lets same-package sinks complete a request on a given loader.
     */
    static void finishRequestOf(OptionChainLoader loader, String requestKey,
                                ContractEntry entry, Map<String, PriceRule> rules) {
        loader.finishRequest(requestKey, entry, rules);
    }

    /**
     * Static bridge to the private expansion, for callers that hold their own set and provider.
     */
    static void forwardAddExchangeContracts(ContractEntry exchangeSpec,
                                            Map<String, PriceRule> rules, ContractProvider dispatcher,
                                            SortedSet<ContractSpec> contracts, InstrumentDetails type,
                                            InstrumentKey underlying) {
        addExchangeContracts(exchangeSpec, rules, dispatcher, contracts, type, underlying);
    }
}
