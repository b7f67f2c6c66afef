package cybezo;

import elrelin.OrderSettings2;

class MainContractUpdateTask implements Runnable {
    final OrderSettings2 secDefs;
    final ContractRolloverHandler owner;

    MainContractUpdateTask(ContractRolloverHandler owner, OrderSettings2 secDefs) {
        this.owner = owner;
        this.secDefs = secDefs;
    }

    @Override
    public void run() {
        // get(0) needs a non-empty list; onMainContractSecDefs drops empty lists before queueing.
        ContractRolloverHandler.updateContract(this.owner, this.secDefs.get(0));
    }
}
