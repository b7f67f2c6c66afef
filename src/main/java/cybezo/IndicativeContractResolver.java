/*
 * Chooses the branch by the loaded contract's InstrumentDetails. UNDERLYING resolves through an
 * existing holder or a new one, and may first request a symbol load with this same object as
 * listener. SELF caches a holder built from the loaded contract's own indicative id. NONE and
 * every other value report the contract as not required. A load error caches FAILED and reports
 * the reason to the callback.
 */
package cybezo;

import jclient.MarketDataContract;
import jclient.ContractUtils;

import jfix.InstrumentDetails;

import jutils.ErrorLog;

import optionmodel.order.OrderHolder;

import trader.common.data.ContractLoadListener;
import trader.common.data.LoadListener;

/**
 * Once the contract loads, picks its indicative contract from the instrument details. The choice
 * is cached in IndicativeContractCache under the contract key and reported to the callback.
 */
class IndicativeContractResolver implements ContractLoadListener {
    /**
     * Every cache entry written here uses this contract's key, not the loaded contract's key, and
     * this contract's links supply any existing indicative holder.
     */
    final MarketDataContract contract;
    final ContractResolveCallback listener;
    final IndicativeContractCache owner;

    IndicativeContractResolver(IndicativeContractCache owner, MarketDataContract contract, ContractResolveCallback listener) {
        this.owner = owner;
        this.contract = contract;
        this.listener = listener;
    }

    @Override
    public void onContractLoaded(MarketDataContract loaded) {
        boolean bypass = IndicativeContractCache.bypass;
        InstrumentDetails details = loaded.getInstrumentDetails();
        InstrumentDetails expected = InstrumentDetails.UNDERLYING;
        if (!bypass) {
            if (details == expected) {
                // UNDERLYING case: an existing, non-empty indicative holder is cached again and
                // supplies the indicative contract.
                OrderHolder holder = this.contract.links().indicativeHolder();
                OrderHolder current = holder;
                MarketDataContract indicative;
                resolved: {
                    empty: {
                        if (!bypass) {
                            if (OrderHolder.isEmpty(current)) {
                                break empty;
                            }
                            IndicativeContractCache.cache(this.owner, this.contract.getKey(), holder);
                            current = holder;
                        }
                        indicative = current.getContract();
                        if (!bypass) {
                            break resolved;
                        }
                    }
                    // With an empty holder, the loaded contract itself becomes the indicative one,
                    // and a new holder built from its indicative id is cached.
                    indicative = loaded;
                    IndicativeContractCache.cache(this.owner, this.contract.getKey(), new OrderHolder(indicative.getIndicativeId()));
                }

                // A non-empty indicative symbol is requested through the loaded contract's links
                // with this object as listener, and no result is reported on this call.
                String symbol = ContractUtils.indicativeSymbol(loaded);
                boolean found = ErrorLog.isNotEmpty(symbol);
                done: {
                    if (!bypass) {
                        if (found) {
                            loaded.links().request(symbol, (LoadListener) this);
                            if (!bypass) {
                                break done;
                            }
                        }
                        // Without such a symbol, a complete loaded contract is reported as
                        // resolved at once.
                        found = loaded.isComplete();
                    }
                    if (!bypass) {
                        if (found) {
                            this.listener.onContractResolved(indicative);
                            break done;
                        }
                        // For an incomplete contract, an empty underlying symbol also leads to
                        // immediate reporting, as does an underlying symbol equal to the
                        // contract's own symbol.
                        found = ErrorLog.isNotEmpty(loaded.getUnderlyingSymbol());
                    }
                    MarketDataContract source;
                    compare: {
                        if (!bypass) {
                            if (!found) {
                                this.listener.onContractResolved(indicative);
                                break done;
                            }
                            source = loaded;
                            if (bypass) {
                                break compare;
                            }
                            found = ErrorLog.areEqual(source.getSymbol(), loaded.getUnderlyingSymbol());
                        }
                        if (found) {
                            this.listener.onContractResolved(indicative);
                            break done;
                        }
                        source = loaded;
                    }
                    // Reached only for an incomplete contract whose underlying symbol is set and
                    // differs from its own symbol. For example, symbol X with underlying Y
                    // requests Y, while symbol Y with underlying Y reports at once.
                    source.links().request(loaded.getUnderlyingSymbol(), (LoadListener) this);
                    if (bypass) {
                        this.listener.onContractResolved(indicative);
                    }
                }

                if (!bypass) {
                    return;
                }
            }

            details = loaded.getInstrumentDetails();
            expected = InstrumentDetails.SELF;
        }

        if (!bypass) {
            if (details == expected) {
                // SELF case: the loaded contract is its own indicative contract; it is cached
                // under a holder of its indicative id and reported as resolved.
                IndicativeContractCache.cache(this.owner, this.contract.getKey(), new OrderHolder(loaded.getIndicativeId()));
                this.listener.onContractResolved(loaded);
                if (!bypass) {
                    return;
                }
            }

            details = loaded.getInstrumentDetails();
            expected = InstrumentDetails.NONE;
        }

        if (details == expected) {
            // NONE caches the NOT_REQUIRED marker; any other value caches OrderHolder.EMPTY below.
            // Both report that no indicative contract is required.
            IndicativeContractCache.cache(this.owner, this.contract.getKey(), IndicativeContractCache.NOT_REQUIRED);
            this.listener.onIndicativeContractNotRequired();
            if (!bypass) {
                return;
            }
        }

        IndicativeContractCache.cache(this.owner, this.contract.getKey(), OrderHolder.EMPTY);
        this.listener.onIndicativeContractNotRequired();
    }

    @Override
    public void onContractError(String reason) {
        // The FAILED marker is cached under the key before the callback receives a message
        // combining the contract description and the reason.
        IndicativeContractCache.cache(this.owner, this.contract.getKey(), IndicativeContractCache.FAILED);
        this.listener.onResolveFailed("Cannot resolve underlying EC for:" + this.contract.getDescription() + " reason:" + reason);
    }
}
