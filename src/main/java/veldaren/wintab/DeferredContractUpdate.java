/*
 * Sets a contract on the model later, on the Swing event thread, only if the context still accepts
 * it at that moment; a refused contract leaves the model as it was.
 */
package veldaren.wintab;

import jclient.MarketDataContract;

class DeferredContractUpdate implements Runnable {
    final WintabContextCallback callback;
    final MarketDataContract contract;
    final ContractModel model;
    
    DeferredContractUpdate (WintabContextCallback callback, MarketDataContract contract, ContractModel model) {
        this.callback = callback; this.contract = contract; this.model = model;
    }
    @Override
    public void run () {
        if (((ContractAcceptingContext)callback.owner.getContext()).acceptsContract(contract)) {
            model.setContract(contract);
        }
    }
}
