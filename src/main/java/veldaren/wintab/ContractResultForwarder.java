/*
 * Adapts a contracts callback to a lookup listener: an empty array becomes an error, and any other
 * array is handed over whole in one call.
 */
package veldaren.wintab;

import jclient.MarketDataContract;

import elrelin.ContractLookupListener;

/**
 * Forwards array of contracts to {@link ContractLookupListener}
 */
class ContractResultForwarder implements trader.common.data.ContractsCallback {
    final ContractLookupListener handler;
    final WintabECContextContent content;
    
    ContractResultForwarder (WintabECContextContent content, ContractLookupListener handler) {
        this.content = content;
        this.handler = handler;
    }
    
    @Override
    public void onContracts (MarketDataContract[] contracts) {
        // The array must not be null, since its length is read first.
        if (contracts.length == 0)
            handler.onError("Contract not loaded:" + this);
        else
            handler.onContracts(contracts);
    }
}
