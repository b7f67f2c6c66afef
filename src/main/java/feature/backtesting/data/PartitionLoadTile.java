/*
 * A tile task that builds new partition data for the listener's manager from its partition source,
 * its partition options and the current mode's partition set, then stores that data on the
 * manager.
 */
package feature.backtesting.data;

import feature.desktop.tiles.model.TileContext;
import feature.desktop.tiles.model.TileModel;

class PartitionLoadTile extends TileModel {
    final StrategyPartitionListener listener;

    PartitionLoadTile(StrategyPartitionListener listener, TileContext context) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void execute() {
        BacktestingTileModel.setPartitionData(listener.manager, new PartitionData(BacktestingTileModel.getPartitionSource(listener.manager), BacktestingTileModel.getPartitionOptions(listener.manager), BacktestingTileModel.getModeOf(listener.manager).getPartitionSet()));
    }
}
