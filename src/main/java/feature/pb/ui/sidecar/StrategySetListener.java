/*
 * Listens to backtesting model events and, on a STRATEGY_SET event, passes the model's new
 * strategy to the filter sidecar updater; other event types are ignored.
 */
package feature.pb.ui.sidecar;

import feature.backtesting.data.BacktestingModelEvent;

class StrategySetListener
extends feature.desktop.tiles.model.ModelEventAdapter {
    final FilterSidecarUpdater owner;

    StrategySetListener(FilterSidecarUpdater filterSidecarUpdater) {
        this.owner = filterSidecarUpdater;
    }

    @Override
    public void onEvent(veldaren.wintab.ModelEvent modelEvent) {
        // The cast requires that every event delivered here is a BacktestingModelChangeEvent; any
        // other type throws ClassCastException.
        feature.backtesting.data.BacktestingModelChangeEvent backtestingModelChangeEvent = (feature.backtesting.data.BacktestingModelChangeEvent) modelEvent;
        if (backtestingModelChangeEvent.getType() == BacktestingModelEvent.Type.STRATEGY_SET) {
            FilterSidecarUpdater.applyStrategy(this.owner, backtestingModelChangeEvent.getModel().getStrategy());
        }
    }

}
