/*
 * A ContractSink that forwards each response to OptionChainLoader.forwardAddExchangeContracts,
 * together with the provider, the sorted contract set, the instrument key and the sink it was
 * built with.
 */
package feature.derivatives;

import java.util.Map;
import java.util.SortedSet;

import jfix.InstrumentDetails;
import jfix.ContractEntry;
import jfix.Response;

import jmarketrules.PriceRule;

/**
 * This class forwards the contract message to the loader.
 */
final class ContractProcessor implements ContractSink {

    final ContractProvider provider;
    final SortedSet contracts;
    final InstrumentDetails key;
    final InstrumentKey sink;

    ContractProcessor(ContractProvider provider, SortedSet contracts, InstrumentDetails key, InstrumentKey sink) {
        this.provider = provider;
        this.contracts = contracts;
        this.key = key;
        this.sink = sink;
    }

    @Override
    public void process(String reqId, Response rsp, Map<String, PriceRule> rules) {
        // The response must be a ContractEntry, or this cast throws ClassCastException.
        OptionChainLoader.forwardAddExchangeContracts((ContractEntry) rsp, rules, provider, contracts, key, sink);
    }
}
