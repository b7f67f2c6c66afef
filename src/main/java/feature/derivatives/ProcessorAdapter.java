/*
 * A ContractSink that passes the request id, the response cast to ContractEntry, and the price
 * rules to OptionChainLoader.finishRequestOf for its owning loader.
 */
package feature.derivatives;

import java.util.Map;

import jfix.ContractEntry;
import jfix.Response;

import jmarketrules.PriceRule;

@SuppressWarnings("javadoc")
class ProcessorAdapter implements ContractSink {

    final OptionChainLoader owner;

    ProcessorAdapter(OptionChainLoader owner) {
        this.owner = owner;
    }

    @Override
    public void process(String req, Response rsp, Map<String, PriceRule> rules) {
        OptionChainLoader.finishRequestOf(owner, req, (ContractEntry) rsp, rules);
    }
}
