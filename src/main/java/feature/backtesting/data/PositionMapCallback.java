/*
 * Adapts a callback that expects the contract collection: on success it passes on just the map's
 * values, dropping the Integer keys, and it forwards failures unchanged.
 */
package feature.backtesting.data;

import java.util.Map;

import jclient.MarketDataContract;

import jutils.async.ResultCallback;

class PositionMapCallback implements ResultCallback<Map<Integer, MarketDataContract>> {

    PositionMapCallback(ContractLoader loader, ResultCallback onDone) {
        this.owner = loader;
        this.delegate = onDone;
    }
    
    final ResultCallback delegate;
    final ContractLoader owner;
    
    
    @Override
    public void onSuccess(Map<Integer, MarketDataContract> result) {
        delegate.onSuccess(result.values());
    }
    
    @Override
    public void onFailure(Throwable exception) {
        delegate.onFailure(exception);
    }

}
