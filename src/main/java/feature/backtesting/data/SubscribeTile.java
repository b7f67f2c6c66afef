/*
 * A tile task that starts a load on the model's current mode and passes it a PartitionLoadCallback
 * built on this tile to handle the result.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class SubscribeTile extends TileModel {
    final BacktestingTileModel model;

    SubscribeTile(BacktestingTileModel model, TileContext context) {
        super(context);
        this.model = model;
    }

    @Override
    public void execute() {
        BacktestingTileModel.getModeOf(this.model).load(new PartitionLoadCallback(this));
    }
}
