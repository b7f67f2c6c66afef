/*
 * Tile task that refreshes the benchmarker state reached through the attribution task of its
 * valuation task.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class RefreshTask extends TileModel {

    RefreshTask(ValuationTask parent, TileContext context) {
        super(context);
        this.owner = parent;
    }

    final ValuationTask owner;

    @Override public void execute() {
        BenchmarkerState.refresh(owner.attributionTask.context);
    }
}
