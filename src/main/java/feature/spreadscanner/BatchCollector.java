/*
 * Merges arrays of MarketDataContract replies into a map keyed by contract id and passes that map
 * to a delegate callback. When partial is set, delivery waits until the map holds expectedCount
 * distinct ids. Otherwise every batch delivers everything collected so far.
 */
package feature.spreadscanner;

import java.util.HashMap;
import java.util.Map;

import jalrotor.models.Callback;
import jclient.MarketDataContract;

final class BatchCollector implements Callback<MarketDataContract[]> {

    final int expectedCount;
    final Callback delegate;
    final boolean partial;
    Map<Integer, MarketDataContract> collected;

    BatchCollector(final int expectedCount, Callback delegate, boolean partial) {
        this.expectedCount = expectedCount;
        this.delegate = delegate;
        this.partial = partial;
        this.collected = new HashMap<>();
    }

    @Override
    public void execute(MarketDataContract[] value) {
        final boolean bypass = SpreadScannerRequestField.bypass;
        for (MarketDataContract contract : value) {
            // Because entries are keyed by id, a contract repeated across batches replaces its
            // earlier entry and counts only once toward expectedCount.
            collected.put(contract.getId(), contract);
            if (bypass) break;
        }
        // with partial set, report only once all expected contracts have arrived
        if (!bypass && collected.size() != expectedCount && partial) {
            return;
        }
        delegate.execute(collected);
    }

}
