/*
 * Tile task that starts every observer of a benchmarker state once its index is loaded, then marks
 * observing as started.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

import jutils.ErrorLog;

class ObserveTask extends TileModel {
    ObserveTask(BenchmarkerState context, TileContext taskContext) {
        super(taskContext);
        this.context = context;
    }

    @Override
    public void execute() {
        if(!BenchmarkerConfig.inverted) {
            // Without an index, it warns and returns before setObservingStarted, so observing is
            // not marked as started.
            if(context.getModel().getIndex() == null) {
                ErrorLog.warn("skipping observing - index is not loaded yet");
                return;
            }
            ErrorLog.log("starting to observe, session %s, observing()=%s",
                    new Object[]{Integer.valueOf(BenchmarkerState.getSessionId(this.context)), Boolean.valueOf(this.context.isObserving())});
            // Index, portfolio, risk and snapshot observing start in this order, and one refresh
            // follows after all are running.
            BenchmarkerState.startIndexObserving(this.context);
            BenchmarkerState.startPortfolioObserving(this.context);
            BenchmarkerState.startRiskObserving(this.context);
            BenchmarkerState.startSnapshotObserving(this.context);
            BenchmarkerState.refresh(this.context);
        }
        BenchmarkerState.setObservingStarted(this.context);
    }

    final BenchmarkerState context;
}
