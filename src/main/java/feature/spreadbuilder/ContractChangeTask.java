package feature.spreadbuilder;

import jclient.Contract2;

/**
 * Switches the builder to a combo or synthetic contract, then runs the tasks that waited for it.
 */
class ContractChangeTask implements Runnable {
    final SpreadBuilder owner;
    final Contract2 contract;
    final boolean userActivated;
    final Runnable[] runnables;

    ContractChangeTask(SpreadBuilder owner, Contract2 contract, boolean userActivated, Runnable[] runnables) {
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
