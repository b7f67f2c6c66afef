/*
 * Runnable that, when run, asks the stored contract to resolve itself and report to the given load
 * listener, so the resolve call can be deferred to whoever runs the task.
 */
package cybezo;

import jclient.MarketDataContract;

import trader.common.data.ContractLoadListener;

class ResolveContractTask implements Runnable {
    final MarketDataContract contract;
    final ContractLoadListener callback;
    final IndicativeContractCache owner;

    ResolveContractTask(IndicativeContractCache owner, MarketDataContract contract, ContractLoadListener callback) {
        this.owner = owner;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.contract.resolve(this.callback);
    }
}
