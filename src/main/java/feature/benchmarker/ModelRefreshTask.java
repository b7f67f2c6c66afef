/*
 * Tile model whose execute restarts the owner's subscription, passing it the owner's status
 * object.
 */
package feature.benchmarker;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class ModelRefreshTask
extends TileModel {
    final BenchmarkerModel owner;

    ModelRefreshTask(BenchmarkerModel benchmarkerModel, TileContext tileContext) {
        super(tileContext);
        this.owner = benchmarkerModel;
    }

    @Override
    public void execute() {
        BenchmarkerModel.getSubscriptionOf(this.owner).start(BenchmarkerModel.getStatusOf(this.owner));
    }
}
