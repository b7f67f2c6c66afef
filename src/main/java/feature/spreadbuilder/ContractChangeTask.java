package feature.spreadbuilder;

import jclient.MarketDataContract;

/**
 * Switches the builder to a combo or synthetic contract, then runs the tasks that waited for it.
 */
class ContractChangeTask implements Runnable {
    final SpreadBuilder owner;
    final MarketDataContract contract;
    final boolean userActivated;
    final Runnable[] runnables;

    ContractChangeTask(SpreadBuilder owner, MarketDataContract contract, boolean userActivated, Runnable[] runnables) {
        this.owner = owner;
        this.contract = contract;
        this.userActivated = userActivated;
        this.runnables = runnables;
    }

    @Override
    public void run() {
        SpreadBuilder.changeContract(owner, contract, userActivated, runnables);
    }
}
