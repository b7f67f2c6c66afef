/*
 * Adapts a contracts callback to a contract consumer: each contract in the array is handed to the
 * target one at a time, in array order, and an empty array is reported to the target as an error
 * instead.
 */
package veldaren.wintab;

import jclient.MarketDataContract;

import trader.common.data.ContractConsumer;
import trader.common.data.ContractsCallback;

/**
 * Forwards an array of contracts to a {@link ContractConsumer}.
 */
class ContractArrayForwarder implements ContractsCallback {
    final ContractConsumer target;
    final WintabECContextContent content;
    
    ContractArrayForwarder (WintabECContextContent content, ContractConsumer target) {
        this.content = content;
        this.target = target;
    }
    
    @Override
    public void onContracts (MarketDataContract[] contracts) {
        for (MarketDataContract contract : contracts) {
            target.onContract(contract);
        }
        if (contracts.length == 0)
            target.onError("Contract not loaded:" + this);
    }
}
