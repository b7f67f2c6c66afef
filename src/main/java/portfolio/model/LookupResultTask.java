package portfolio.model;

import elrelin.SecDefList;
import elrelin.SecDef;

/**
 * Takes the result of a currency pair lookup: the first definition becomes the resolver's
 * contract and goes to the waiting callbacks. An empty result counts as a failed lookup.
 */
class LookupResultTask implements Runnable {

    final ContractResolver owner;
    final SecDefList results;

    LookupResultTask(ContractResolver owner, SecDefList results) {
        this.owner = owner;
        this.results = results;
    }

    @Override
    public void run() {
        if (ContractResolver.getContract(owner) != null) {
            return;
        }
        if (results == null || results.isEmpty()) {
            new DataRequest(owner, null).run();
            return;
        }
        SecDef secDef = results.get(0);
        jclient.MarketDataContract contract = ContractResolver.setContract(owner, ContractResolver.getClient().getContracts().create(secDef));
        DataRequest.notifyListeners(owner, contract);
    }
}
