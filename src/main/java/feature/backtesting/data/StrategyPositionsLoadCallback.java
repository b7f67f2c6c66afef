/*
 * Receives the contracts loaded for a strategy check, adds the current selection's contracts and
 * passes the merged list to the validator's loadPositions; failures are shown as a positions-load
 * error.
 */
package feature.backtesting.data;

import java.util.ArrayList;
import java.util.Collection;

import jclient.MarketDataContract;

import jutils.async.ResultCallback;

import trader.common.tag.TimeTagLabels;

class StrategyPositionsLoadCallback implements ResultCallback<Collection<MarketDataContract>> {
    final StrategyPositions extraSource;
    final StrategyValidator loader;

    StrategyPositionsLoadCallback(final StrategyValidator strategyValidator, final StrategyPositions currentSelectPositions) {
        this.loader = strategyValidator;
        this.extraSource = currentSelectPositions;
    }

    @Override
    public void onResult(final Collection<MarketDataContract> value) {
        // A result arriving after the validator is disposed is dropped; onError has no such check.
        if (loader.isDisposed()) {
            return;
        }
        // A fresh list is built so the incoming collection is not modified.
        final Collection positions = new ArrayList<>(value);
        positions.addAll(this.extraSource.getContracts());
        // 加载仓位状态
        loader.loadPositions(positions, new RebalanceSnapshotHandler(this));
    }

    @Override
    public void onError(final Throwable error) {
        StrategyValidator.showError(
            loader,
            TimeTagLabels.POSITIONS_LOAD_FAILED.format(
                new String[]{error.getMessage()}
            )
        );
    }
}
