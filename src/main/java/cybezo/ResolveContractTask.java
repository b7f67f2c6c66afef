package cybezo;

import jclient.Contract2;

import trader.common.data.ContractLoadListener;

/**
 * Resolves the contract when run; the given callback receives the load outcome.
 */
class ResolveContractTask implements Runnable {
    final Contract2 contract;
    final ContractLoadListener callback;
    final IndicativeContractCache owner;

    ResolveContractTask(IndicativeContractCache owner, Contract2 contract, ContractLoadListener callback) {
        this.owner = owner;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.contract.resolve(this.callback);
    }
}
