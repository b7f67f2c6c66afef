/*
 * Adapts BatchHandler to a Callback by passing each array of contracts received in onContracts,
 * unchanged, to the wrapped listener.
 */
package feature.spreadscanner;

import jalrotor.models.Callback;
import jclient.MarketDataContract;
import elrelin.batch.BatchHandler;

final class BatchListenerAdapter implements BatchHandler {

    final Callback listener;

    BatchListenerAdapter(Callback listener) {
        this.listener = listener;
    }

    @Override
    public void onContracts(MarketDataContract[] contracts) {
        listener.execute(contracts);
    }
}
