package feature.backtesting.data;

import feature.benchmarker.snapshot.SnapshotData;
import feature.benchmarker.snapshot.SnapshotHandler;

import trader.alert.data.AlertDataException;

/**
 * Builds the summary of a strategy's rebalance once the prices of the contracts arrive.
 */
class RebalanceSnapshotHandler implements SnapshotHandler {
    final StrategyPositionsLoadCallback owner;

    RebalanceSnapshotHandler(StrategyPositionsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSnapshot(SnapshotData snapshot) {
        StrategyValidator validator = owner.loader;
        if (validator.isDisposed()) {
            return;
        }
        try {
            validator.onResult(validator.createOrders(InvestmentType.REBALANCE,
                    validator.getContext().getBaseCash(), null, snapshot));
        } catch (AlertDataException e) {
            validator.onError(e);
        }
    }
}
